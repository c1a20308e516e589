package com.selsano.www.home.activity

/*readonly*/ val CHATMESSAGE_ONUPDATEUI_2: (Int) -> Unit = { flag -> }
