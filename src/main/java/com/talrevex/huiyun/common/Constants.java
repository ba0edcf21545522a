/*
 * Holds the app's shared constants: keys for saved flags and user fields, Chinese display labels,
 * request parameter names, server endpoint paths, full web page addresses and a few integer
 * settings. Every field of an interface is implicitly public, static and final, and each value
 * here is a compile-time constant, so Java copies it into the classes that use it. A changed value
 * therefore takes effect only in classes that are recompiled. The nested interfaces group values
 * by use, and several simple names repeat across groups with different values, so a reference
 * should name its group.
 */
package com.talrevex.huiyun.common;

/**
 * The top-level fields are string keys and labels whose meaning lies in the code that reads them.
 * Changing a value cuts it off from anything already stored or sent under the old string.
 */
public interface Constants {
  /**
   * As a compile-time constant, any branch on this flag is fixed when the app is built, so
   * flipping it needs a rebuild rather than a setting change.
   */
  boolean ISTESTURL = false;
  String WXAPPID = "WX_APP_ID_PLACEHOLDER";

  String RSAPUB = "rsa_pub";//公钥
  String VCODELOGIN = "vCodeLogin";
  String TEMPHANDPWD = "temp_hand_pwd";
  String ISUESEHANDGUIJI = "is_use_hand_guiji";//是否使用手势轮廓
  String ISUESEHANDPWD = "is_use_hand_pwd";//是否使用手势密码
  String ISUESEHANDPWDFIRSTDIALOG = "is_use_hand_pwd_first_dialog";//是否第一次设置手势密码

  String THIRD_MALL = "third_mall";

  /**
   * Position codes for banners. The two home positions differ only in their numeric suffix, and
   * the third is a word rather than a numbered code.
   */
  String BANNERTOP = "home_01";
  String BANNERCENTER = "home_02";
  String BANNERSTART = "start";

  String ISNEWICON = "isNewIcon";//是否展示首页新图标

  String USERCANCEL = "userCancel";
  String ISSINGLESHARE = "isSingleShare";
  String ISMORESHARE = "isMoreShare";
  String ISSHOWNEWCOUPON = "isShowNewCoupon";
  /**
   * Unlike the other keys, this one uses colons as separators. The whole string is the key, so the
   * colons are part of it.
   */
  String GESTUREFORGET = "gesture:card:forget";
  /**
   * These two keys share a prefix but are distinct strings, so each must be set and read by its
   * own name.
   */
  String LOGINREFERSH = "loginRefersh";
  String LOGINREFERSHSHOPCARD = "loginRefershShopCard";
  String BINDREFERSH = "bindrefersh";
  String ISBIND = "isbind";
  String ISREFERSHCART = "isRefershCart";
  String ISREFRESHADRESS = "isRefreshAdress";
  String ISREFRESHSHOPMALLRECORD = "isRefreshShopmallRecord";
  String ISGOODSPAY = "isGoodsPay";
  String CHOOISEPAYTYPE = "ChooisePayType";
  String HEADERTOKEN = "x-cos-meta-device";
  String RESETPWD = "resetPwd";
  String REGISTER = "register";
  String ISLOGIN = "isLogin";
  String KGCFMONEYREFERSH = "KgcfMoneyRefersh";
  String ISSHOWBUYCARDTIPS = "isshowbuycardtips";
  String ISCONTACTREFERSH = "iscontactrefersh";
  String ISCHECKREADFWTK = "isCheckReadFWTK";
  String ISFIRSTPEIVACYPOLICY = "isFirstPrivacyPolicy";
  String KGMONEYNO = "KgMoneyNo";
  String KGRECHARGETIPS = "KgRechargeTips";
  String KGCFGUIDE = "KgcfGuide";
  String KGMONEYBEAN = "KgMoneyBean";
  /**
   * Status labels in Chinese meaning unused, used, expired, usable and used up. If code compares
   * them with text from the server or a view, the characters must match exactly.
   */
  String WEISHIYONG = "未使用";
  String YISHIYONG = "已使用";
  String YIGUOQI = "已过期";
  String IN_USE = "可使用";
  String IS_USED = "已用完";
  String KG = "kg";
  /**
   * Labels for the two purchase modes: ordinary purchase and limited-time activity.
   */
  String SHOPCARDBAR1 = "普通购买";
  String SHOPCARDBAR2 = "限时活动";

  /**
   * Delivery method labels: express delivery and use in store.
   */
  String EXPRESS_DELIVERY = "快递配送";
  String STORE_USE = "到店使用";

  /**
   * Coupon kind labels: cash voucher, gift coupon and discount coupon.
   */
  String DAIJINQUAN = "代金券";
  String LIPINQUAN = "礼品券";
  String ZHEKOUQUAN = "折扣券";
  String KGTANSFER = "KGTransfer";

  /**
   * Gift direction labels: given to me by friends, and given by me.
   */
  String GIFT_ME = "好友赠我的";
  String GIFT_TO = "我赠送的";

  /**
   * Invoice state labels: invoiced, applying and overdue.
   */
  String INVOICESERVICE1 = "已开票";
  String INVOICESERVICE2 = "申请中";
  String INVOICESERVICE3 = "已逾期";


  /**
   * Keys for saved values such as staff and member flags, push and splash targets, and user
   * fields. Two entries near the end hold image file names instead.
   */
  interface Save {
    //是否是店员
    String ISSTAFF = "isStaff";
    //是否是门店会员
    String ISSTOREVIP = "isStoreVip";

    //是否第一次发送设备
    String ISFISTSENDDEVICE = "isFistSendDevice";

    //推送跳转模块和参数
    String DUMPMODULE = "dump_module";
    /**
     * Paired with DUMPMODULE as a module-and-id pair. The SPLASH_ pair below follows the same
     * pattern with its own keys, so a push target and a splash target are kept apart and neither
     * overwrites the other.
     */
    String DUMPID = "dump_id";

    //启动页参数
    String SPLASH_DUMP_MODULE = "splash_dump_module";
    String SPLASH_DUMP_ID = "splash_dump_id";

    //选择门店名称
    String SELECTSHOPNAME = "selectShopName";

    //保存的启动页展示图片
    String SPLASHIMG = "splashImg";

    /**
     * Save.USERID is the string userid while Param.USERID is user_id. The same simple name gives
     * two different strings, so qualify it by group.
     */
    String USERID = "userid";
    String USERNAME = "userName";
    String USERPHONE = "userPhone";

    String USERHEADER = "userHeader";
    String USERCARDNO = "userCardNo";

    /**
     * These two are file names ending in .png, not keys, though they sit among the keys.
     */
    String HUIYUNLOGO = "huiyun_icon.png";
    String HUIYUNCARDLOGO = "huiyun_card_icon.png";
    String USEROTPTOKEN = "userOtpToken";

  }

  /**
   * Request parameter names in snake_case. Some are near twins with different strings, such as
   * SHOP_CODE and SHOPCODE, BARCODE and BARCODE1, ORDERSN and ORDERNO, and CART_IDS and
   * CART_ID_LIST. Each is a separate key, so use the spelling the target endpoint reads.
   */
  interface Param {

    String REMITTER_ID = "remitter_id";
    String PAYEE_MOBILE = "payee_mobile";
    String CARDSOURCE = "card_source";
    String SENDER = "sender";
    String RECEIVER = "receiver";
    String OS_TYPE = "os_type";
    String CURRENT_VERSION = "current_version";
    String UPDATE_TYPE = "update_type";
    String VERIFICATION_CODE = "verification_code";
    String DESCRIPTION = "description";
    String MEMBER_CARD = "member_card";
    String USER_TEL = "user_tel";
    String COM_ADDRESS = "com_address";
    String COM_TEL = "com_tel";
    String QR_CODE = "qr_code";
    String QR = "qr";
    String SHOP_CODE = "shop_code";
    String SHOPCODE = "shopcode";
    String FLAG = "flag";
    String SHOP_NAME = "shop_name";
    String ADDRESS_ID = "address_id";
    String USER_ADDRESS_ID = "user_address_id";
    String ORDERVALUE = "order_value";
    String ORDER_TYPE = "order_type";
    String CARD_TYPE = "card_type";
    String E_SHOP_SN = "e_shop_sn";
    String GOODS_COUNT = "goods_count";
    String SKU_SN = "sku_sn";
    String MONTH = "month";
    String YEAR = "year";
    String YEAR_MONTH = "year_month";
    String PACKAGE_ID = "package_id";
    String TERMINAL_SN = "terminal_sn";
    String GOODS_SN = "goods_sn";
    String MERCHANT_CODE = "merchant_code";
    String POINTS = "points";
    String BARCODE = "barcode";
    String CERTIFICATE = "certificate";
    String KEYWORD = "keyword";
    String MSGTYPE = "msg_type";
    String MSGID = "msg_id";
    String ARTICLEID = "article_id";
    String SPECIALID = "special_id";
    String GOODS_ORDER_SN = "goods_order_sn";
    String MAIL_ORDER_SN = "mail_order_sn";
    String NAME = "name";
    String FULL_NAME = "full_name";
    String ORDERS = "orders";
    String BEANCOUNT = "bean_count";
    String CARDUSER = "card_user";
    String AMOUNT = "amount";
    String CARDCODES = "card_codes";
    String CARDSECRET = "card_secret";
    String DETAIL = "detail";
    String DEAL_ORDERS = "deal_orders";
    String ORDERNO = "order_no";
    String ORDERID = "order_id";
    String HEADER_ID = "header_id";
    String HEADER_TYPE = "header_type";
    String TYPE = "type";
    String TYPEID = "type_id";
    String CATEGORYID = "category_id";
    String DIRECTION = "direction";
    String OFFSET = "offset";
    /**
     * This COUNT is the parameter name count, while Variable.COUNT is the number 10. With both
     * imported statically, an unqualified COUNT is ambiguous and fails to compile.
     */
    String COUNT = "count";

    String PARAM = "param";
    String POSTERTYPE = "poster_type";
    String TARGETS = "targets";

    String ORDERSN = "order_sn";// 门店商品订单号

    String CHECKDA = "checkda";

    String NOTIFYURL = "notify_url";

    String CART_IDS = "cart_ids";// 购物车id
    String CART_ID_LIST = "cart_id_list";

    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ACTION = "action";
    String SOURCE = "source";

    String CARDNO = "card_no"; // 卡号
    String CARD = "card";
    String ISRECOMMEND = "is_recommend"; // 是否推荐
    String ISCANCEL = "is_cancel";
    String SIGNSIGN = "sign"; // 签名
    String CODE = "code";
    String STATUS = "status"; // 状态
    String ASSETID = "asset_id";
    String GESTUREPWD = "gesture_pwd";
    String PASSWORD = "password";
    String CONTENT = "content";
    String TITLE = "title";
    String MOBILE = "mobile";
    String TEL = "tel";
    String NICKNAME = "nickname";
    String NICK = "nick";
    String HEADIMGURL = "headimgurl";
    String UNIONID = "unionid";
    String BARCODE1 = "bar_code";
    String VALUE = "value"; // 充值money
    String PAYTYPE = "pay_type"; // 支付类型
    String PAYVALUE = "pay_value";
    String POSITION = "position";
    String SCENE = "scene";
    String JPUSHID = "jpush_id";
    String DEVICEID = "device_id";
    String DEVICETYPE = "device_type";
    String CARD_NO_CIPHERTEXT = "card_no_ciphertext";

    String PRICE = "price";
    String ID = "id";
    String SN = "sn";
    String KEY = "key";
    String BEAN = "bean";
    String PWD = "pwd";
    String CARDID = "card_id";
    String RATE = "rate";
    String PAY_BEAN = "pay_bean";
    String RATE2 = "rate2";
    String PAYMETHOD = "pay_method";
    String PAY_ORDER_SN = "pay_order_sn";
    String CARDS = "cards";
    String BEANS = "beans";
    String PHONEMODEL="phone_model";
    String UPLOAD = "upload";
    String USERID = "user_id";
    String INDUSTRY = "industry";
    String GET_SHOP = "get_shop";
    String BANK_CODE = "bank_code";
    String BANK_NAME = "bank_name";

    String AFS_SESSIONID = "afs_sessionId";
    String AFS_SIG = "afs_sig";
    String AFS_TOKEN = "afs_token";

    String COUNTY_ID = "county_id";
    String CITY = "city";

  }

  /**
   * Endpoint paths joined onto BASE_URL. The version prefix is part of each path, so one resource
   * can appear more than once: USERCARD is the v2 form and APPUSERCARD the v3 form of the same
   * user card path.
   */
  interface URlS {

    String TYPELIST = "v2/app/bean/shop/type/list";
    String GOODSLIST = "v2/app/bean/shop/type/goods/list";
    String RECOMMENDGOODSLIST = "v2/app/bean/shop/home/recommend/goods/list/purchase";
    /**
     * Refund paths come in matching pairs for bld and cs: a refundable query path for each and a
     * refund path for each.
     */
    String REFUNDABLEBLD = "v2/app/bean/refundable/bld";
    String REFUNDABLECS = "v2/app/bean/refundable/cs";
    String REFUNDCS = "v2/app/bean/refund/cs";
    String REFUNDBLD = "v2/app/bean/refund/bld";
    String GOODSLISTFIRST = "v1/app/beanmall/third/goods/list/first";
    String APPUSERCARD = "v3/app/user/card";
    String AGAINCIPHER_TEXT = "v3/app/user/card/again/cipher_text";
    String CARDSDISCOUNT = "v2/app/card/discount/list";
    String APPSHOPS = "v2/app/shops";
    String APPCONFIG = "v1/app/config";
    String THIRD_URL = "";
    String BEANLOG = "v2/app/bean/log";
    String BEANSHOPORDERS = "v2/app/bean/shop/order/list";
    String SHOWCARD_NO = "v2/app/card/show/card_no";
    String BEANSHOPORDER = "v2/app/bean/shop/order";
    String OTPVERIFY = "v2/app/otp/verify";


    String SEARCHHISTORYCLEAR = "v1/app/beanmall/third/search/history/clear";
    String THIRDMAILORDERINFO = "v1/app/beanmall/third/mail/order/info";
    String PENDINGORDERINFO = "v1/app/beanmall/third/pending/order/info";
    String PENDINGORDERSUM = "v1/app/beanmall/third/pending/order/sum";
    String ORDERSIGN = "v2/app/bean/shop/order/sign";
    /**
     * Holds the identical path to BEANSHOPORDER, so both names reach the same endpoint, but
     * editing one leaves the other as it was.
     */
    String ORDERSINFO = "v2/app/bean/shop/order";
    String ORDERPAYMENTFIXED = "v2/app/bean/shop/order/payment/fixed";
    String SHOPORDERS = "v2/app/bean/shop/orders";
    String USERINFO = "v2/app/user/info3";
    String COUPONNUM = "v2/app/user/package";
    String ADDRESSLIST = "v2/app/user/address/list";
    String ADDRESSSETDEFAULT = "v2/app/user/address/set/default";
    String ADDRESSCREATE = "v2/app/user/address/create";
    String ADDRESSCOUNTYLIST = "v2/app/address/county/list";
    String ENTITY_UNBIND = "v2/app/user/card/entity_unbind";
    String VENDINGBEANPAY2 = "v2/app/vending/beanpay2";
    String VENDINGCARDPAY = "v2/app/vending/cardpay";
    String USERADDRESSDELETE = "v2/app/user/address/delete";
    String USERADDRESSUPDATE = "v2/app/user/address/update";
    String USERADDRESSINFO = "v2/app/user/address/info";
    String THIRDGOODSORDERFIX = "v1/app/beanmall/third/goods/order/fix";
    String GIFTRECORD_DETAILS = "v3/app/user/card/gift/record_details";
    /**
     * One of the paths written with a leading slash, which most others here lack. BASE_URL already
     * ends in a slash, so the joining code decides how the two combine, and each entry should keep
     * the form it has.
     */
    String GIFTRECORDDELETE = "/v3/app/user/card/gift/record/delete";
    String NEWORDERSUBMIT = "v2/app/bean/shop/order/submit";
    String HOMEBANNER = "v2/app/banner/home";
    String CODELOGIN = "v2/app/user/login/vcode2";
    String SENDSMS = "v2/app/sms/send3";
    String PWDLOGIN = "v2/app/user/login2";
    String LOGINWX = "v2/app/user/login/wx2";
    String REGISTER = "v2/app/user/register";
    String RESETPWD = "v2/app/user/resetpwd";
    /**
     * Shares its simple name with the top-level RSAPUB, which holds the storage key rather than
     * this path. Inside URlS this field hides the outer one, and REGISTER and RESETPWD repeat the
     * same way.
     */
    String RSAPUB = "v2/app/rsa/pub";
    String BEANMALLTHIRDCART = "v1/app/beanmall/third/cart";
    String ALLGOODS = "v2/app/bean/shop/all/goods";
    String COUPONLIST = "v2/app/coupon/list";
    String SHARECOUNT = "v2/app/user/share/count";
    String SHARERULE = "v2/app/share/rule";
    String THIRDSHOPORDERINFO = "v1/app/beanmall/third/shop/order/info";
  String APPVERSION = "v2/app/version";
    String USERCARDORDERINFO = "v2/app/user/card/order/info";
  String THIRDMAILORDERLIST = "v1/app/beanmall/third/mail/order/list";
  String PENDINGORDERLIST = "v1/app/beanmall/third/pending/order/list";
    String CARTORDERFIX = "v1/app/beanmall/third/cart/order/fix";
    String CARTGOODSSUM = "v1/app/beanmall/third/cart/goods/sum";
    String USERBEAN_POINT = "v2/app/user/bean_point";
    String THIRDESHOPLIST = "v1/app/beanmall/third/e_shop/list";
    String THIRDGOODSLIST = "v1/app/beanmall/third/e_shop/goods/list";
    String QINIUCERTIFICATE = "v1/app/tool/qiniu/certificate";
    String THIRDORDERSIGN = "v1/app/beanmall/third/order/sign";
    String THIRDORDERDELETE = "v1/app/beanmall/third/order/delete";
    String SPECIALINFO = "v2/app/poster/special/info";
    String ARTICLEINFO = "v2/app/poster/article/info";
    String ACTIVEALL = "v2/app/poster/list";
    String E_SHOPBANNERS = "v1/app/beanmall/third/e_shop/banners";
    String THIRDGOODSBUY = "v1/app/beanmall/third/goods/buy";
    String CARDPREQUERY = "v3/app/3rd/card/prequery";
    String THIRDPENDINGORDERCANCEL = "v1/app/beanmall/third/pending/order/cancel";
    String REGISTERWX = "v2/app/user/register/wx2";
    String THIRDCARTADD = "v1/app/beanmall/third/cart/add";
    String THIRDCARTDELETE = "v1/app/beanmall/third/cart/delete";
    String CARTUPDATE = "v2/app/bean/shop/cart/update";
    String ORDERREFUND = "v2/app/bean/shop/order/refund";
    String GOODSBUY = "v2/app/bean/shop/goods/buy";
    String USERDELETE = "/v2/app/user/delete";
    String SHOPLIST = "v2/app/shop/list";
    String COUPONDESCRIPTION = "v2/app/coupon/description";
    String COUPONRECEIVE = "v2/app/user/coupon/receive";
    String CLAUSEUPDATE = "/v2/app/user/privacy/clause/update";
    String COUPONDELETE = "v2/app/user/coupon/delete";
    String THIRDSEARCHGOODS = "v1/app/beanmall/third/search/goods";
    String POSTERCLICK = "v2/app/poster/click";
    String CARDGIFTSEND = "v3/app/user/card/gift/send";
    String THIRDSHOPCOUPONUSE = "v1/app/beanmall/third/shop/coupon/use";
    String VENDINGKGCFPAY = "v2/app/vending/kgcfpay";
    String THIRDSEARCHFIND = "v1/app/beanmall/third/search/find";
    String CARDQUERY = "v3/app/3rd/card/query";
    String CARDGIFTRECEIVE = "v3/app/user/card/gift/receive";
    String GESTURECHECK = "v2/app/user/login/gesture/check";
    String THIRDORDERAGAINPAY = "v1/app/beanmall/third/order/again/pay";
    String USERCOUPONS = "v2/app/user/coupons";
    String ORDERDELETE = "v2/app/bean/shop/order/delete";
    String CARDGIFTNOTICE = "v3/app/user/card/gift/notice";
    String SPECIALCATEGORY = "v2/app/poster/special/category";
    String THIRDSEARCHHISTORY = "v1/app/beanmall/third/search/history";
    String CARTGOODSCOUNTUPDATE = "v1/app/beanmall/third/cart/goods/count/update";
    String GIFTPACKAGES = "v2/app/user/card/gift/packages";
    String CARDGIFTRECORD = "v3/app/user/card/gift/record";
    String PAYSCANCODE = "v2/app/bean/pay/scancode";
    String RDCARDPAY = "v3/app/3rd/card/pay";
    String RDCARDORDERS = "v3/app/3rd/card/orders";
    String INVOICEHEADERLIST = "v2/app/invoice/header/list";
    String INVOICEHEADERUPDATE = "v2/app/invoice/header/update";
    String INVOICEHEADERDELETE = "v2/app/invoice/header/delete";
    String INVOICEHEADERCREATE = "v2/app/invoice/header/create";
    String INVOICEORDERINFO = "v2/app/invoice/order/info";
    String INVOICEORDERCREATE = "v2/app/invoice/order/create";
    String INVOICEORDERLIST = "v2/app/invoice/order/list";
    String VENDINGORDER = "v2/app/vending/order";
    String TAKESHOP = "v2/app/bean/shop/county/shops";
    String THIRDCARTBUY = "v1/app/beanmall/third/cart/buy";
    String POSTERCOUNT = "v2/app/poster/unread/count";
    String MESSAGEREAD = "v2/app/user/message/read";
    String SHOPCARDBIND = "v2/app/user/card/bind";
    String SCANNERQRCODE = "v2/app/scanner/qrcode";


    /**
     * Base for the relative paths in this group. Its trailing slash means a path with no leading
     * slash, such as TYPELIST, can be appended directly to give a complete address.
     */
    String BASE_URL = "https://api.app.example/";

    String HUSERNAME = "HTTP_USERNAME_PLACEHOLDER";
    String HPASSWORD = "HTTP_PASSWORD_PLACEHOLDER";

     /**
      * The three socket addresses are complete, with their own secure socket scheme and path, so
      * they are not paths to join onto BASE_URL.
      */
     String WEBSOCKET = "wss://api.app.example/v2/app/socket/bean/pay/qr";

    String WEBSOCKETSHOPCARDCODE = "wss://api.app.example/v3/app/user/card2";

    String WEBSOCKETKGCFCODE = "wss://api.app.example/v2/app/kgcf/qr/socket";


    /**
     * URlS.CARDS is a path while Param.CARDS is the parameter name cards, so the shared simple
     * name needs its group to tell them apart.
     */
    String CARDS = "v2/app/card/list";    // 可用卡列表
    String CARDORDER = "v2/app/user/card/order";
    String EXCHANGERATE = "v2/app/bean/exchange/rate"; // 兑换比例
    String EXCHANGE = "v2/app/bean/exchange"; // 兑换
    String MERCHANTINFO = "v2/app/bean/merchant/info";
    String GOODSINFO = "v2/app/company/goods/info";
    String ARTICLES = "v2/app/poster/articles";
    String GIFTWILL = "v2/app/user/card/gift/start";
    String USERCARD = "v2/app/user/card";
    String USERCARDORDERS = "v2/app/user/card/orders";
    String GESTUREVERIFICATIONCODE = "v2/app/user/login/gesture/verificationcode";
    String GESTURECREATE = "v2/app/user/login/gesture/create";
    String GESTURECANCEL = "v2/app/user/login/gesture/cancel";
    String USERCARDS = "v3/app/user/cards";
    String USERMESSAGES = "v2/app/user/messages";
    String DEVICE = "v2/app/user/device";
    String ACCESSLOG = "v2/app/access/access_log";
    String MESSAGECOUNT = "v3/app/user/message/unread/count";
    String COMMONDATA = "v3/app/common/data";
    String PRIVACYCLAUSE = "/v2/app/privacy/clause";
    String USERNICK = "v2/app/user/app/nick";
    String MESSAGEINFO = "v2/app/user/message/info";
    String OPINION = "v2/app/user/opinion";
    String OPINIONLIST = "v2/app/user/opinion/list";
    String OPINIONCLICK = "v2/app/user/opinion/click";
    String CARDINFO = "v2/app/user/offline/cardinfo";
    String CARDBIND = "v2/app/user/offline/cardbind";
    String OFFLINECARDUNBIND = "v2/app/user/offline/cardunbind";
    String OFFLINEMEMBEREXIST = "v2/app/user/offline/member/exist";
    String OFFLINEMEMBERREGISTER = "v2/app/user/offline/member/register";
    String CARDUNBIND = "v2/app/user/card/unbind";
    String SHOPCART = "v2/app/bean/shop/cart"; // 购物车列表


    //会员卡第三方接口
    String CARDDETAIL = "/v2/app/card/detail";
    /**
     * Unlike CARDDETAIL just above, none of these member card paths starts with a slash.
     */
    String MEMBERCARDS = "v2/app/user/member/cards";
    String MEMBERORDERS = "v2/app/user/member/orders";
    String CARDBUY = "v3/app/user/card/buy";
    String MEMBERCARD = "v2/app/user/member/card";
    String MEMBERPURCHASEHISTORY = "v2/app/user/member/purchase/history";


    //金果城房
    String KGCFAGAINCIPHER_TEXT = "/v2/app/kgcf/again/cipher_text";
    String KGCFRECHARGE = "/v2/app/kgcf/recharge";
    String KGCFBILL = "/v2/app/kgcf/bill";
    String KGCFTRANSFER = "/v2/app/kgcf/transfer";
    String KGCFOPENING = "/v2/app/kgcf/opening";
    String KGCFQRCODE = "/v2/app/kgcf/qr/code";
    /**
     * The only path in this group without a leading slash; the other seven start with one.
     */
    String KGCFPAYSCANCODE = "v2/app/kgcf/pay/scancode";
    String RECHARGEENTITY = "/v2/app/kgcf/recharge/entity";



    /**
     * Of these three, only PURCHASE_DETAILS lacks a leading slash.
     */
    String PURCHASE_DETAILS = "v2/app/user/card/purchase_details"; // 交易详情
    String CARPARK_TICKETSTEP1 = "/v2/app/user/carpark_ticket/step1"; // 查询停车票
    String CARPARK_TICKETSTEP2 = "/v2/app/user/carpark_ticket/step2"; // 停车票支付
  }

  /**
   * Complete web addresses. SHAREARCTIVE, SHAREAPP, SHARESPECIAL and NEWGIFTCARDSHARE end with a
   * parameter name and an equals sign, so they are complete only once an id, user id or code is
   * appended.
   */
  interface Share {
    String GIFTCARDSHARE = "https://www.partner.example/huiyun/card/gift/index/";//赠送张能量卡分享

    String PRIVACYPOLICY = "https://h5.app.example/web/user/privacy/policy/";//隐私政策
    String SERVEPROTOCOL = "https://h5.app.example/web/user/serve/protocol";//服务协议
    String BEANREFUNDRULES = "https://h5.app.example/web/bean/refund/rules/";//能量退款规则
    String SHAREARCTIVE = "https://h5.app.example/web/poster/article/?id=";//文章分享
    String MALLGOODSINFO = "https://www.partner.example/huiyun/bean/shop/goods/detail";//商城商品详情
    String SHAREINDEX = "https://www.partner.example/huiyun/active/share/index";//活动分享
    String SHAREAPP = "https://h5.app.example/web/share/app/?user_id=";//邀请分享
    String SHARESPECIAL = "https://h5.app.example/web/poster/special/?id=";//专题分享
    String BEANUSERULES = "https://h5.app.example/web/bean/use/rules";//能量使用规则
    String CARDRULES = "https://h5.app.example/web/user/member/card/rules";//能量卡说明
    String STOREDCARDRULES = "https://h5.app.example/web/user/stored/card/rules";//储值卡说明
    String CARDGIFTHELP = "https://h5.app.example/web/value/card/gift/help/";//能量卡转赠帮助
    String COUPONHELP = "https://h5.app.example/web/coupon/help";//卡券帮助
    String APPDOWNLOAD = "https://h5.app.example/web/app/download";

    String THIRDH5MALL = "https://m.mall.app.example";//第三方H5商城

    /**
     * Both NEW entries put their route after a '#', so anything appended, including the query text
     * after the '?', belongs to the fragment. Browsers keep the fragment on the client and do not
     * send it to the server.
     */
    String NEWMALLGOODSINFO = "https://api.app.example/h5/#/detail?";//商城商品详情分享
    String NEWGIFTCARDSHARE = "https://api.app.example/h5/#/cardGiving?verifyCode=";//赠送张能量卡分享

  }

  interface Variable {
    int COUNT = 10;
    int MOVEDURATION = 300;
    int CHANGEDURATION = 0;
    /**
     * Two separate radii that happen to share the value 8, so changing one does not change the
     * other.
     */
    int CARDCORNER = 8;
    int OTHERCONER = 8;
    /**
     * Written as 10 * 1000, which Java folds to the constant 10000 at compile time. Each timeout
     * is its own field, so all three must be edited to change them together.
     */
    int READ_TIMEOUT = 10 * 1000;
    int CONNECT_TIMEOUT = 10 * 1000;
    int WRITE_TIMEOUT = 10 * 1000;
    int LOGININVALIDE = 40000;

  }

}
