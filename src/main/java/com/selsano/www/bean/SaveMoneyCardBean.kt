package com.selsano.www.bean

/**
 *
 * Description: 省钱卡信息
 *
 * */
data class SaveMoneyCardBean(
    val hide: Boolean,
    val cardStatus: Int,
    val expireDate: String?,
    val allCardPrice: Int,
    val allCardCoinTotal: Int,
    val allCardCoinDaily: Int,
    val allCardSaveMoney: Int,
    val receiveCoin: Int,
    val defaultCardGear: Int,
    val defaultCardGearStr: String?,
    val activateNum: String?,
    val activateHeadList: List<String>?
)
