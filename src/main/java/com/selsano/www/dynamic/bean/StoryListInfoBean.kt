/*
 * Holds a bless total and the text for a button's bubble.
 */
package com.selsano.www.dynamic.bean

class StoryListInfoBean(var blessTotal:Long,var buttonBubbleText:String)
