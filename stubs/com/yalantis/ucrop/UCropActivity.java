// Stand-in for uCrop (not served by any registry): written from this app's calls (only instanceof checks).
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity {
}
