package com.selsano.www.home.activity

/*readonly*/ val CHATMESSAGE_ONUPDATEUI_3: (Int) -> Unit = { flag -> }
