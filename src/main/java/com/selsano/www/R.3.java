package com.selsano.www;

/**
 * Resource-constant class. The nested id holder maps view identifier names to their
 * numeric resource values.
 */
public final class R {

  public static final class id {
    public static final int dialog_share_poster_banner=0x7f0a02cf;

    public static final int dialog_share_poster_content_layout=0x7f0a02d0;

    public static final int dialog_share_recycler=0x7f0a02d1;

    public static final int dialog_share_tip=0x7f0a02d2;

    public static final int dialog_share_title=0x7f0a02d3;

    public static final int dialog_share_title_divider=0x7f0a02d4;

    public static final int dialog_share_title_layout=0x7f0a02d5;

    public static final int dialog_sign_day=0x7f0a02d6;

    public static final int dialog_sign_no=0x7f0a02d7;

    public static final int dialog_sign_subtitle=0x7f0a02d8;

    public static final int dialog_sign_title=0x7f0a02d9;

    public static final int dialog_sign_yes=0x7f0a02da;

    public static final int dialog_task_award_bottom_tip=0x7f0a02db;

    public static final int dialog_task_award_img=0x7f0a02dc;

    public static final int dialog_task_award_name=0x7f0a02dd;

    public static final int dialog_task_award_submit=0x7f0a02de;

    public static final int dialog_task_award_top_img=0x7f0a02df;

    public static final int dialog_test_content_layout=0x7f0a02e0;

    public static final int dialog_test_title=0x7f0a02e1;

    public static final int dialog_test_title_layout=0x7f0a02e2;

    public static final int dialog_upper_limit_content=0x7f0a02e3;

    public static final int dialog_upper_limit_content_layout=0x7f0a02e4;

    public static final int dialog_upper_limit_submit=0x7f0a02e5;

    public static final int dialog_upper_limit_title=0x7f0a02e6;

    public static final int dialog_version_bg=0x7f0a02e7;

    public static final int dialog_version_icon=0x7f0a02e8;

    public static final int dialog_video_call_head=0x7f0a02e9;

    public static final int dialog_video_call_label=0x7f0a02ea;

    public static final int dialog_video_call_loading=0x7f0a02eb;

    public static final int dialog_video_call_name=0x7f0a02ec;

    public static final int dialog_video_call_name_layout=0x7f0a02ed;

    public static final int dialog_video_call_next=0x7f0a02ee;

    public static final int dialog_video_call_price=0x7f0a02ef;

    public static final int dialog_video_call_top=0x7f0a02f0;

    public static final int dialog_video_call_user_layout=0x7f0a02f1;

    public static final int dialog_video_match_age=0x7f0a02f2;

    public static final int dialog_video_match_age_layout=0x7f0a02f3;

    public static final int dialog_video_match_banner=0x7f0a02f4;

    public static final int dialog_video_match_marriage=0x7f0a02f5;

    public static final int dialog_video_match_name=0x7f0a02f6;

    public static final int dialog_video_match_tips=0x7f0a02f7;

    public static final int dialog_voice_recorder_icon=0x7f0a02f8;

    public static final int dialog_voice_recorder_progress=0x7f0a02f9;

    public static final int dialog_voice_recorder_text=0x7f0a02fa;

    public static final int dialog_voice_reset_text=0x7f0a02fb;

    public static final int dialog_voice_save_text=0x7f0a02fc;

    public static final int dialog_voice_time=0x7f0a02fd;

    public static final int dialog_youth_content=0x7f0a0301;

    public static final int dialog_youth_enter=0x7f0a0302;

    public static final int dialog_youth_icon=0x7f0a0303;

    public static final int dialog_youth_submit=0x7f0a0304;

    public static final int dynamicPublishDelete=0x7f0a0319;

    public static final int dynamicPublishList=0x7f0a031a;

    public static final int dynamic_badge=0x7f0a031b;

    public static final int dynamic_edit=0x7f0a031c;

    public static final int dynamic_edit_num=0x7f0a031d;

    public static final int dynamic_message=0x7f0a031e;

    public static final int dynamic_publish=0x7f0a031f;

    public static final int dynamic_publish_layout=0x7f0a0320;

    public static final int dynamic_publish_video_delete=0x7f0a0321;

    public static final int dynamic_publish_video_img=0x7f0a0322;

    public static final int dynamic_publish_video_layout=0x7f0a0323;

    public static final int dynamic_publish_video_play_img=0x7f0a0324;

    public static final int dynamic_tips=0x7f0a0325;

    public static final int edInput=0x7f0a032a;

    public static final int edit=0x7f0a032c;

    public static final int empty=0x7f0a033a;

    public static final int emptyBtn=0x7f0a033b;

    public static final int emptyBtn1=0x7f0a033c;

    public static final int emptyBtn2=0x7f0a033d;

    public static final int emptyDian=0x7f0a033e;

    public static final int emptyGroup=0x7f0a033f;

    public static final int emptyGroup2=0x7f0a0340;

    public static final int emptyIcon=0x7f0a0341;

    public static final int emptyImg=0x7f0a0342;

    public static final int emptyLayout=0x7f0a0343;

    public static final int emptySubtitle=0x7f0a0344;

    public static final int emptyText=0x7f0a0345;

    public static final int emptyTitle=0x7f0a0346;

    public static final int emptyView=0x7f0a0347;

    public static final int etContent=0x7f0a034f;

    public static final int etPsd=0x7f0a0350;

    public static final int etSms=0x7f0a0351;

    public static final int etStory=0x7f0a0352;

    public static final int etUid=0x7f0a0353;

    public static final int etUserid=0x7f0a0354;

    public static final int flCloseCamera=0x7f0a039b;

    public static final int flVideo=0x7f0a039c;

    public static final int floatCancel=0x7f0a03a9;

    public static final int floatClose=0x7f0a03aa;

    public static final int floatConfirm=0x7f0a03ab;

    public static final int floatContent=0x7f0a03ac;

    public static final int floatGreetLayout=0x7f0a03ad;

    public static final int floatIntimacyValue=0x7f0a03ae;

    public static final int floatNotTip=0x7f0a03af;

    public static final int floatRoot=0x7f0a03b0;

    public static final int floatSubmit=0x7f0a03b1;

    public static final int floatTitle=0x7f0a03b2;

    public static final int floatUserHead=0x7f0a03b3;

    public static final int floatUserName=0x7f0a03b4;

    public static final int floatUserNameLayout=0x7f0a03b5;

    public static final int float_chat_content=0x7f0a03b6;

    public static final int float_chat_content_layout=0x7f0a03b7;

    public static final int float_chat_head=0x7f0a03b8;

    public static final int float_chat_line=0x7f0a03b9;

    public static final int float_chat_name=0x7f0a03ba;

    public static final int float_chat_reply=0x7f0a03bb;

    public static final int float_match_answer=0x7f0a03bc;

    public static final int float_match_content=0x7f0a03bd;

    public static final int float_match_head=0x7f0a03be;

    public static final int float_match_name=0x7f0a03bf;

    public static final int float_match_progress=0x7f0a03c0;

    public static final int float_match_root=0x7f0a03c1;

    public static final int float_match_time=0x7f0a03c2;

    public static final int float_permission_content=0x7f0a03c3;

    public static final int float_permission_notice=0x7f0a03c4;

    public static final int float_user_name=0x7f0a03c5;

    public static final int frameView=0x7f0a03cc;

    public static final int friendOnlineLayout=0x7f0a03cd;

    public static final int gift=0x7f0a03d3;

    public static final int giftAnimation=0x7f0a03d4;

    public static final int giftLine=0x7f0a03d7;

    public static final int giftWallBtnBg=0x7f0a03d9;

    public static final int giftWallBtnLeft=0x7f0a03da;

    public static final int giftWallBtnRight=0x7f0a03db;

    public static final int gift_anima_count=0x7f0a03dd;

    public static final int gift_anima_icon=0x7f0a03de;

    public static final int gift_anima_name=0x7f0a03df;

    public static final int gift_anima_title=0x7f0a03e0;

    public static final int greetBtn=0x7f0a03e5;

    public static final int greet_gift_anim=0x7f0a03e6;

    public static final int greet_head_tip=0x7f0a03e7;

    public static final int greet_head_tip_layout=0x7f0a03e8;

    public static final int group=0x7f0a03e9;

    public static final int groupDiscount=0x7f0a03ea;

    public static final int groupRemoteMike=0x7f0a03eb;

    public static final int groupVisit=0x7f0a03ec;

    public static final int guardTitleBack=0x7f0a03f1;

    public static final int guardTitleRightIcon=0x7f0a03f2;

    public static final int guide=0x7f0a03f3;

    public static final int guide2=0x7f0a03f4;

    public static final int guideBottom=0x7f0a03f5;

    public static final int guideBtn=0x7f0a03f6;

    public static final int guideLift=0x7f0a03f7;

    public static final int guideRight=0x7f0a03f8;

    public static final int guideTop=0x7f0a03f9;

    public static final int guideline=0x7f0a03fa;

    public static final int guideline1=0x7f0a03fb;

    public static final int guideline2=0x7f0a03fc;

    public static final int guidelineGuard1=0x7f0a03fd;

    public static final int guidelineGuard2=0x7f0a03fe;

    public static final int guidelineLikeMe1=0x7f0a03ff;

    public static final int guidelineLikeMe2=0x7f0a0400;

    public static final int guidelineMyLike1=0x7f0a0401;

    public static final int guidelineMyLike2=0x7f0a0402;

    public static final int guidelineVisit1=0x7f0a0403;

    public static final int guidelineVisit2=0x7f0a0404;

    public static final int guidelineVisit3=0x7f0a0405;

    public static final int head1=0x7f0a0406;

    public static final int head10=0x7f0a0407;

    public static final int head11=0x7f0a0408;

    public static final int head12=0x7f0a0409;

    public static final int head13=0x7f0a040a;

    public static final int head14=0x7f0a040b;

    public static final int head15=0x7f0a040c;

    public static final int head16=0x7f0a040d;

    public static final int head17=0x7f0a040e;

    public static final int head18=0x7f0a040f;

    public static final int head19=0x7f0a0410;

    public static final int head2=0x7f0a0411;

    public static final int head20=0x7f0a0412;

    public static final int head3=0x7f0a0413;

    public static final int head4=0x7f0a0414;

    public static final int head5=0x7f0a0415;

    public static final int head6=0x7f0a0416;

    public static final int head7=0x7f0a0417;

    public static final int head8=0x7f0a0418;

    public static final int head9=0x7f0a0419;

    public static final int headLayout=0x7f0a041a;

    public static final int head_greet_tip=0x7f0a041b;

    public static final int head_look_layout=0x7f0a041c;

    public static final int head_photo=0x7f0a041d;

    public static final int head_star_challenge_layout=0x7f0a041e;

    public static final int headerLayout=0x7f0a041f;

    public static final int headerProgress=0x7f0a0420;

    public static final int headerTips=0x7f0a0421;

    public static final int homeBoyTopView=0x7f0a0426;

    public static final int homeGirlAppbar=0x7f0a0427;

    public static final int homeGirlTopView=0x7f0a0428;

    public static final int homeSmallBanner2=0x7f0a0429;

    public static final int home_boy_appbar=0x7f0a042a;

    public static final int home_boy_appbar_content=0x7f0a042b;

    public static final int home_boy_filter_age_slider=0x7f0a042c;

    public static final int home_boy_filter_age_text=0x7f0a042d;

    public static final int home_boy_filter_age_title=0x7f0a042e;

    public static final int home_boy_filter_cancel=0x7f0a042f;

    public static final int home_boy_filter_confirm=0x7f0a0430;

    public static final int home_boy_filter_height_slider=0x7f0a0431;

    public static final int home_boy_filter_height_text=0x7f0a0432;

    public static final int home_boy_filter_height_title=0x7f0a0433;

    public static final int home_boy_filter_marriage_title=0x7f0a0434;

    public static final int home_small_banner=0x7f0a0435;

    public static final int hour=0x7f0a0439;

    public static final int img=0x7f0a044a;

    public static final int includeCallBottom=0x7f0a044d;

    public static final int includeCallLocal=0x7f0a044e;

    public static final int includeCallTitle=0x7f0a044f;

    public static final int includeCallTop=0x7f0a0450;

    public static final int includeOpenBtn=0x7f0a0451;

    public static final int inviteSendDynamicLayout=0x7f0a0457;

    public static final int item1=0x7f0a045b;

    public static final int item2=0x7f0a045c;

    public static final int item3=0x7f0a045d;

    public static final int itemAuthStatus=0x7f0a045e;

    public static final int itemBannerBg=0x7f0a045f;

    public static final int itemBannerImg=0x7f0a0460;

    public static final int itemBannerWishGroup=0x7f0a0461;

    public static final int itemBg=0x7f0a0462;

    public static final int itemCameraLayout=0x7f0a0463;

    public static final int itemChatAudioIcon=0x7f0a0464;

    public static final int itemChatAudioProgress=0x7f0a0465;

    public static final int itemChatCardRemindConfirm=0x7f0a0466;

    public static final int itemChatConfirmBg=0x7f0a0467;

    public static final int itemChatContent=0x7f0a0468;

    public static final int itemChatContentLayout=0x7f0a0469;

    public static final int itemChatDynamicImg=0x7f0a046a;

    public static final int itemChatDynamicLayout=0x7f0a046b;

    public static final int itemChatDynamicLine=0x7f0a046c;

    public static final int itemChatDynamicPlay=0x7f0a046d;

    public static final int itemChatDynamicText=0x7f0a046e;

    public static final int itemChatDynamicTime=0x7f0a046f;

    public static final int itemChatDynamicTips=0x7f0a0470;

    public static final int itemChatDynamicTitleLayout=0x7f0a0471;

    public static final int itemChatHead=0x7f0a0472;

    public static final int itemChatLetterChange=0x7f0a0473;

    public static final int itemChatLetterContent=0x7f0a0474;

    public static final int itemChatLetterLayout=0x7f0a0475;

    public static final int itemChatLetterSend=0x7f0a0476;

    public static final int itemChatLetterSubtitle=0x7f0a0477;

    public static final int itemChatLetterTitle=0x7f0a0478;

    public static final int itemChatList=0x7f0a0479;

    public static final int itemChatNoticeIcon=0x7f0a047a;

    public static final int itemChatNoticeLayout=0x7f0a047b;

    public static final int itemChatNoticeText=0x7f0a047c;

    public static final int itemChatSelect=0x7f0a047d;

    public static final int itemChatTime=0x7f0a047e;

    public static final int itemChatTitle=0x7f0a047f;

    public static final int itemChatWear=0x7f0a0480;

    public static final int itemContent=0x7f0a0481;

    public static final int itemCount=0x7f0a0482;

    public static final int itemDynamicDateLayout=0x7f0a0483;

    public static final int itemDynamicDay=0x7f0a0484;

    public static final int itemDynamicGuideline=0x7f0a0485;

    public static final int itemDynamicList=0x7f0a0486;

    public static final int itemDynamicMonth=0x7f0a0487;

    public static final int itemDynamicYear=0x7f0a0488;

    public static final int itemGiftBg=0x7f0a0489;

    public static final int itemGiftIcon=0x7f0a048a;

    public static final int itemGiftTitle=0x7f0a048b;

    public static final int itemGiftWallImg1=0x7f0a048c;

    public static final int itemGiftWallImg2=0x7f0a048d;

    public static final int itemGiftWallImg3=0x7f0a048e;

    public static final int itemHead=0x7f0a048f;

    public static final int itemIcon=0x7f0a0490;

    public static final int itemInviteSendGiftAgree=0x7f0a0491;

    public static final int itemInviteSendGiftAgreed=0x7f0a0492;

    public static final int itemInviteSendGiftIcon=0x7f0a0493;

    public static final int itemInviteSendGiftName=0x7f0a0494;

    public static final int itemInviteSendGiftPrice=0x7f0a0495;

    public static final int itemInviteSendGiftReject=0x7f0a0496;

    public static final int itemInviteSendGiftRejected=0x7f0a0497;

    public static final int itemLabel=0x7f0a0498;

    public static final int itemLevelIcon=0x7f0a0499;

    public static final int itemLevelRoot=0x7f0a049a;

    public static final int itemLevelSubtitle=0x7f0a049b;

    public static final int itemLevelTitle=0x7f0a049c;

    public static final int itemLikeHeart=0x7f0a049d;

    public static final int itemName=0x7f0a049f;

    public static final int itemPhotoDelete=0x7f0a04a0;

    public static final int itemPhotoImg=0x7f0a04a1;

    public static final int itemShareIcon=0x7f0a04a2;

    public static final int itemShareName=0x7f0a04a3;

    public static final int itemSwitch=0x7f0a04a4;

    public static final int itemSwitchClick=0x7f0a04a5;

    public static final int itemTag=0x7f0a04a6;

    public static final int itemTitle=0x7f0a04a7;

    public static final int itemUserHead=0x7f0a04a8;

    public static final int itemUserInfoVideoImg=0x7f0a04a9;

    public static final int itemWishAssistanceHead=0x7f0a04aa;

    public static final int itemWishAssistanceName=0x7f0a04ab;

    public static final int itemWishContentLayout=0x7f0a04ac;

    public static final int itemWishFinish=0x7f0a04ad;

    public static final int itemWishGiftBg=0x7f0a04ae;

    public static final int itemWishGiftCoin=0x7f0a04af;

    public static final int itemWishGiftIcon=0x7f0a04b0;

    public static final int itemWishGiftName=0x7f0a04b1;

    public static final int itemWishProgress=0x7f0a04b2;

    public static final int itemWishProgressLayout=0x7f0a04b3;

    public static final int itemWishProgressTv=0x7f0a04b4;

    public static final int itemWishSend=0x7f0a04b5;

    public static final int itemWishText=0x7f0a04b6;

    public static final int item_badge_red=0x7f0a04b7;

    public static final int item_banner_root=0x7f0a04b8;

    public static final int item_black_delete=0x7f0a04bd;

    public static final int item_black_head=0x7f0a04be;

    public static final int item_black_name=0x7f0a04bf;

    public static final int item_black_online=0x7f0a04c0;

    public static final int item_black_sign=0x7f0a04c1;

    public static final int item_bottom=0x7f0a04c2;

    public static final int item_boy_filter_text=0x7f0a04c3;

    public static final int item_boy_recommend_age=0x7f0a04c4;

    public static final int item_boy_recommend_banner_img=0x7f0a04c5;

    public static final int item_boy_recommend_bio=0x7f0a04c6;

    public static final int item_boy_recommend_greet=0x7f0a04c7;

    public static final int item_boy_recommend_greet_layout=0x7f0a04c8;

    public static final int item_boy_recommend_greet_svga=0x7f0a04c9;

    public static final int item_boy_recommend_head=0x7f0a04ca;

    public static final int item_boy_recommend_label=0x7f0a04cb;

    public static final int item_boy_recommend_name=0x7f0a04cc;

    public static final int item_boy_recommend_name_layout=0x7f0a04cd;

    public static final int item_boy_recommend_photo1=0x7f0a04ce;

    public static final int item_boy_recommend_photo2=0x7f0a04cf;

    public static final int item_boy_recommend_photo3=0x7f0a04d0;

    public static final int item_boy_recommend_photo_layout=0x7f0a04d1;

    public static final int item_boy_recommend_root=0x7f0a04d2;

    public static final int item_call_finish_evaluate_tv=0x7f0a04d3;

    public static final int item_chat_audio_layout=0x7f0a04d4;

    public static final int item_chat_audio_time=0x7f0a04d5;

    public static final int item_chat_call_icon=0x7f0a04d6;

    public static final int item_chat_call_layout=0x7f0a04d7;

    public static final int item_chat_call_time=0x7f0a04d8;

    public static final int item_chat_content=0x7f0a04d9;

    public static final int item_chat_content_layout=0x7f0a04da;

    public static final int item_chat_failed=0x7f0a04db;

    public static final int item_chat_gift_bg=0x7f0a04dc;

    public static final int item_chat_gift_icon=0x7f0a04dd;

    public static final int item_chat_gift_name=0x7f0a04de;

    public static final int item_chat_head=0x7f0a04df;

    public static final int item_chat_icon=0x7f0a04e0;

    public static final int item_chat_left_head=0x7f0a04e1;

    public static final int item_chat_picture=0x7f0a04e2;

    public static final int item_chat_progress=0x7f0a04e3;

    public static final int item_chat_red_dot=0x7f0a04e4;

    public static final int item_chat_reward=0x7f0a04e5;

    public static final int item_chat_right_head=0x7f0a04e6;

    public static final int item_chat_select=0x7f0a04e7;

    public static final int item_chat_select_layout=0x7f0a04e8;

    public static final int item_chat_state_layout=0x7f0a04e9;

    public static final int item_chat_text=0x7f0a04ea;

    public static final int item_chat_time=0x7f0a04eb;

    public static final int item_chat_tip=0x7f0a04ec;

    public static final int item_chat_tip_layout=0x7f0a04ed;

    public static final int item_chat_title=0x7f0a04ee;

    public static final int item_dynamic_content=0x7f0a04f0;

    public static final int item_dynamic_content_system=0x7f0a04f1;

    public static final int item_dynamic_head=0x7f0a04f2;

    public static final int item_dynamic_img=0x7f0a04f3;

    public static final int item_dynamic_img_layout=0x7f0a04f4;

    public static final int item_dynamic_like_count=0x7f0a04f5;

    public static final int item_dynamic_like_empty=0x7f0a04f6;

    public static final int item_dynamic_like_icon=0x7f0a04f7;

    public static final int item_dynamic_like_layout=0x7f0a04f8;

    public static final int item_dynamic_like_num=0x7f0a04f9;

    public static final int item_dynamic_love=0x7f0a04fa;

    public static final int item_dynamic_multi_img=0x7f0a04fb;

    public static final int item_dynamic_multi_recycler=0x7f0a04fc;

    public static final int item_dynamic_name=0x7f0a04fd;

    public static final int item_dynamic_play_img=0x7f0a04fe;

    public static final int item_dynamic_share_layout=0x7f0a04ff;

    public static final int item_dynamic_subtitle=0x7f0a0500;

    public static final int item_dynamic_time=0x7f0a0501;

    public static final int item_dynamic_zan_tip=0x7f0a0502;

    public static final int item_exchange=0x7f0a0504;

    public static final int item_first_node_text=0x7f0a0508;

    public static final int item_footer_btn=0x7f0a0509;

    public static final int item_gift_count_num=0x7f0a050a;

    public static final int item_gift_count_text=0x7f0a050b;

    public static final int item_gift_expire=0x7f0a050c;

    public static final int item_gift_icon=0x7f0a050d;

    public static final int item_gift_label=0x7f0a050e;

    public static final int item_gift_name=0x7f0a050f;

    public static final int item_gift_num=0x7f0a0510;

    public static final int item_gift_price=0x7f0a0511;

    public static final int item_gift_root=0x7f0a0512;

    public static final int item_guide_line=0x7f0a0513;

    public static final int item_like_head=0x7f0a0514;

    public static final int item_like_name=0x7f0a0515;

    public static final int item_like_online=0x7f0a0516;

    public static final int item_like_sign=0x7f0a0517;

    public static final int item_mine_setting_icon=0x7f0a0518;

    public static final int item_mine_setting_title=0x7f0a0519;

    public static final int item_mine_task_img=0x7f0a051a;

    public static final int item_mine_task_name=0x7f0a051b;

    public static final int item_name_layout=0x7f0a051c;

    public static final int item_new_user_bg=0x7f0a051d;

    public static final int item_new_user_content=0x7f0a051e;

    public static final int item_new_user_icon=0x7f0a051f;

    public static final int item_new_user_title=0x7f0a0520;

    public static final int item_online_status=0x7f0a0521;

    public static final int item_permission_content=0x7f0a0522;

    public static final int item_permission_submit=0x7f0a0525;

    public static final int item_permission_title=0x7f0a0526;

    public static final int item_photo_head_img=0x7f0a0527;

    public static final int item_picture_preview_view=0x7f0a0528;

    public static final int item_provider_img_multi_rv=0x7f0a0529;

    public static final int item_provider_img_single_height_img=0x7f0a052a;

    public static final int item_provider_img_single_height_long_img=0x7f0a052b;

    public static final int item_provider_img_single_square_img=0x7f0a052c;

    public static final int item_provider_img_single_width_img=0x7f0a052d;

    public static final int item_provider_img_single_width_long_img=0x7f0a052e;

    public static final int item_provider_video_single_height_img=0x7f0a052f;

    public static final int item_provider_video_single_play_img=0x7f0a0530;

    public static final int item_provider_video_single_square_img=0x7f0a0531;

    public static final int item_provider_video_single_width_img=0x7f0a0532;

    public static final int item_recharge_free_gold=0x7f0a0533;

    public static final int item_recharge_gold=0x7f0a0534;

    public static final int item_recharge_icon=0x7f0a0535;

    public static final int item_recharge_price=0x7f0a0536;

    public static final int item_recharge_root=0x7f0a0537;

    public static final int item_recharge_time=0x7f0a0538;

    public static final int item_recharge_total_gold=0x7f0a0539;

    public static final int item_report_v2_next=0x7f0a053a;

    public static final int item_report_v2_title=0x7f0a053b;

    public static final int item_second_node_coin=0x7f0a053c;

    public static final int item_second_node_finish=0x7f0a053d;

    public static final int item_second_node_icon=0x7f0a053e;

    public static final int item_second_node_next_icon=0x7f0a053f;

    public static final int item_second_node_receive=0x7f0a0540;

    public static final int item_second_node_red_pocket_icon=0x7f0a0541;

    public static final int item_second_node_state_layout=0x7f0a0542;

    public static final int item_second_node_subtitle=0x7f0a0543;

    public static final int item_second_node_title=0x7f0a0544;

    public static final int item_second_node_unfinish=0x7f0a0545;

    public static final int item_setting_price_coin=0x7f0a0546;

    public static final int item_setting_price_icon=0x7f0a0547;

    public static final int item_setting_price_name=0x7f0a0548;

    public static final int item_setting_price_next_icon=0x7f0a0549;

    public static final int item_share_icon=0x7f0a054a;

    public static final int item_share_poster_img=0x7f0a054b;

    public static final int item_share_poster_qrcode=0x7f0a054c;

    public static final int item_share_text=0x7f0a054d;
  }
}
