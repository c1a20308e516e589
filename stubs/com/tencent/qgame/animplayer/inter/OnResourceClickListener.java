// Stand-in for VAP (not served by any registry): written from this app's calls; it renders nothing.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.mix.Resource;

public interface OnResourceClickListener {
    void onClick(Resource resource);
}
