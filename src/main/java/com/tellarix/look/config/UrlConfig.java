/*
 * Holds the server endpoint strings: a BASE_URL with scheme and host, one complete APK address,
 * and many relative paths grouped by their second segment (login, home, index, Shopping, search,
 * pay, news, account, topup, Aunt). The relative paths carry no host, and BASE_URL ends in '/', so
 * a path starting with 'api/' fits onto it with a single separator. Every field is static final,
 * so none of these values changes at run time.
 */
package com.tellarix.look.config;

public class UrlConfig {
    /**
     * Begins with '/', while the other relative paths here begin with 'api/'.
     */
    public static final String GET_NEW_VERSION = "/api/login/appleand";//获取软件新版本

    /**
     * BASE_URL followed by this path gives the full address, since one ends in '/' and the other
     * starts with 'api/'.
     */
    public static final String contract_download ="api/login/contract_download";// 下载合同

    public static final String BASE_URL = "http://www.shop.example/";
    /**
     * This is already a complete address, not a path to put after BASE_URL.
     */
    public static final String NEW_VERSION_APP = "http://www.shop.example//version/myopia.apk";
    /**
     * This brand path sits under api/search, while SHOPPING_BRAND_LIST below is a separate brand
     * path under api/Shopping.
     */
    public static final  String GOODSBRAND = "api/search/goodsbrand";//品牌数据

    public static final  String goodstype_list = "api/Shopping/goodstype_list";//分类一列表

    public static final  String companytype_list = "api/index/companytype_list";// 企业
     /**
      * The path segment is shangchuans while the constant is shanchuans; both differ from
      * shanchuan below, which is the enterprise upload.
      */
     public static final  String shanchuans = "api/login/shangchuans";// 身份证上传
    //注册页协议
    public static final String agreement ="api/login/agreement";// 注册页协议
    public static final String shanchuan ="api/login/shanchuan";// 企业上传认证

    public static final String HOME_PARTNER = "api/login/partner_detail";// 首页 合作伙伴详情
    public static final String HOME_PARTNER_LIST = "api/login/partner_list";// 首页 合作伙伴列表
    public static final String HOME_RECOMMENDED = "api/login/recommended_goods";//  首页 推荐商品
    public static final String RELEASE_ENTRUST = "api/index/release_entrust";//  发布委托信息

    public static final String COMMENT_LIST = "api/index/comments_list";//  首页 评论列表
    public static final String MY_DETE = "api/home/user_logout";//  注销账号
    /**
     * There are two order-detail paths: this one under api/Shopping and ORDER_DETAIL under
     * api/home, and the two are distinct strings.
     */
    public static final String BUY_ORDERLIST_DETAIL = "api/Shopping/order_detail";//  订单详情
    /**
     * STORE_ORDER_NUMBER uses store_order_number and USER_ORDER_NUMBER uses user_order_number, so
     * they address different endpoints.
     */
    public static final String STORE_ORDER_NUMBER = "api/home/store_order_number";//  用户订单数量（状态分类）
    public static final String ORDER_DETAIL = "api/home/order_detail"; //  订单详情

    public static final String HOME_BANGDING_COMPANY = "api/home/bangding_company";//  企业绑定

    public static final String WAREHOUSE_EDIT = "api/home/warehouse_edit";//  仓库修改
    public static final String WAREHOUSE_INDEX = "api/home/warehouse_index";//  仓库首页
    public static final String HOME_EVALUATE = "api/home/evaluate";//  订单评价

    public static final String HOME_MESSAGE_LIST = "api/home/message_list";// 消息列表
    /**
     * It shares HOME_MESSAGE_LIST's comment but points to messageseller_list, the seller-side
     * list.
     */
    public static final String MESSAGESSLLER_LIST = "api/home/messageseller_list";// 消息列表（商家）
    public static final String HOME_MESSAGEORDER_LIST = "api/home/messageorder_list";// 消息-订单消息
    public static final String HOME_BANNER = "api/login/banner";//  首页banner
    public static final String HOME_GOOGS_TYPE = "api/login/goods_type";// 首页 分类
    public static final String HOME_GOODS_TRAD = "api/login/tradeshow";// 首页 商品
    public static final String HOME_GOODS_DETAIL = "api/index/goods_detail";// 首页 商品详情
    public static final String HOME_ADD_SHOPCART= "api/home/add_shopcart";//  首页 添加购物车
    public static final String HOME_SHOPCART_LIST= "api/home/shopcart_list";// 首页  购物车列表
    public static final String HOME_SHOPCART_COUNT= "api/home/shopcart_count";// 首页  购物车数量
    public static final String HOME_SHOPCART_DEL= "api/home/shopcart_del";// 首页  购物车删除
    public static final String HOME_SHOPCART_EDIT= "api/home/shopcart_edit";// 首页 购物车修改
    public static final String SHOPCART_ORDER_LIST= "api/home/shopcart_order_list";// 首页  购物车订单列表
    /**
     * Both checkout paths, cart order confirmation and instant purchase, sit under api/pay rather
     * than api/home with the cart paths.
     */
    public static final String PAY_CREAT_ORDER= "api/pay/create_order";// 首页  购物车订单确认
    public static final String PAY_PROMPTLY_PAY= "api/pay/promptly_pay";// 首页  立即购买
    public static final String BUY_ORDERLIST= "api/Shopping/order_list";// 购物-购物订单
    public static final String STORE_DETAIL= "api/index/store_detail";// 首页  门店详情

    public static final String STORE_GOODS_LIST= "api/index/store_goods_list";// 首页  门店商品列表
    public static final String HOME_ORDER_EVA= "api/home/order_evaluation";// 首页  订单评论列表


    //搜索页面
    public static final String SEARCH_INDEX= "api/search/index";// 首页
    public static final String SEARCH_HOT_SEARCH= "api/search/hot_search";// 热搜
    public static final String SHOPPING_BRAND_LIST= "api/Shopping/goodsbrand_list";// 品牌
    /**
     * This has the same value as SEARCH_ORIGIN_LISTS, so both constants address one endpoint.
     */
    public static final String SHOPPING_ORIGIN_LIST= "api/search/origin_list";//原产地
    /**
     * The segment here is lower-case 'shopping', against 'Shopping' in the neighbouring paths, so
     * the strings differ in case.
     */
    public static final String SHOPPING_GOODS_LIST= "api/shopping/goodstype_erlist";//商品二级分类
    public static final  String er_goodstype= "api/search/er_goodstype";//商品同级数据

    public static final String CANCEL_ORDER= "api/home/cancel_order";//    取消订单

    public static final String MY_PAY= "api/login/pay_type";// 我的其他分支1
    public static final String MY_SERVICE= "api/login/service_typee";// 我的其他分支2
    public static final String MY_INVOICE= "api/login/invoice_type";// 我的其他分支3
    //新闻
    public static final String NEWSTYPE_LIST= "api/news/news_list";//    新闻列表
    public static final String NEWSTYPE= "api/news/newstype_list";//    咨询类型
    public static final String NEWSTYPE_DETAIL= "api/news/news_detail";// 首页  新闻 详情

    /**
     * This is the same string as SHOPPING_GET_CITY, so either name yields api/Shopping/get_city.
     */
    public static final String SEARCH_ORIGIN_LIST= "api/Shopping/get_city";// 产地获取市
    public static final String SHOPPING_GET_CITY= "api/Shopping/get_city";// 产地获取市
    public static final String SHOPPING_DEL_DETAIL= "api/Shopping/del_goods";// 删除商品
    public static final String SHOPPING_GODOS_DETAIL= "api/Shopping/godos_detail";// 商品详情

    public static final String SHOPPING_ADD_GOODS= "api/Shopping/add_goods";// 添加商品
    public static final String BUY_GOODS_LIST= "api/Shopping/goods_list";// 购物-商品列表

    public static final String SEARCH_ORIGIN_LISTS= "api/search/origin_list";// 产地
    //地址
    public static final String SHOPPING_ADDRESS_ADD= "api/Shopping/add_address";// 添加地址
    public static final String SHOPPING_ADDRESS_LIST= "api/Shopping/address_list";// 地址列表
    public static final String LIST_IVOICE= "api/Shopping/invoice_list";// 发票列表
    public static final String ADD_IVOICE= "api/Shopping/add_invoice";// 添加发票

    //筛选数据获取
    public static final String GOODS_TYPE_LIST= "api/login/goods_type_list";// 商品分类
    public static final String GOODS_POSE_LIST= "api/login/goodspurpose_list";// 商品用途
    //登陆注册
    public static final String LOGIN_COMPANY_LIST= "api/login/company_list";// 新登录注册--根据关键字获取所有企业
    public static final String LOGIN_LOGIN= "api/login/login";// 新登录注册--登录
    public static final String LOGIN_REGISTER= "api/login/register";// 新登录注册--注册
    public static final String LOGIN_MESSAGE_NEW = "api/login/send_code";     // 新登录注册--发送验证码

    public static final String LOGIN_PWD_RESET = "api/login/pwd_reset";     // 忘记密码
    //我的界面消息
    public static final String MY_INDEX = "api/home/my_index";     // 我的首页
    public static final String USER_ORDER_NUMBER = "api/home/user_order_number";     // 用户订单信息

    /**
     * It shares USER_ORDER_NUMBER's comment but uses order_list, the order list rather than the
     * counts.
     */
    public static final String USER_ORDER_LIST = "api/home/order_list";     // 用户订单信息

    public static final String AUNT_MY_HELP_CENTER = "api/Aunt/my_help_center";        //  阿姨的帮助中心

    //钱包
    public static final String ACCOUNT_MYA_CASH= "api/home/wallet";  // 钱包
    public static final String ACCOUNT_ADD_TX= "api/home/apply_withdrawal";  // 提现

    public static final String ACCOUNT_ADD_CZ= "api/topup/user_top_up";  // 充值
    public static final String ACCOUNT_GET_CHARGE= "api/login/topupmoney";  // 获取充值的金额
    public static final String ACCOUNT_MX_LST= "api/home/wallet_balance";  // 明细
    public static final String ACCOUNT_UPD_ZFB= "api/home/bangding_name";  // 绑定支付宝账号
    public static final String ACCOUNT_UPD_WX= "api/account/wx_tx";  // 绑定微信账号

    public static final String ACCOUNT_ADD_PAY= "api/account/add_pay";  //   充值支付

    public static final String MY_EDIT_PHONE= "api/home/edit_phone";  //  修改手机号
    /**
     * This is a second phone-edit path, edit_phone_one, distinct from MY_EDIT_PHONE.
     */
    public static final String MY_EDIT_PHONE_ONE= "api/home/edit_phone_one";
    //我的页面
    public static final String DEIT_MY= "api/home/deit_my";  // 我的个人信息修改
    public static final String BUY_ORDERLIST_FAHUO= "api/Shopping/fahuo";  // 采购单发货
    public static final String BUY_ORDERLIST_KAIPIAO= "api/Shopping/kaipiao";  // 采购单开票
    public static final String BUY_ORDERLIST_REMIND= "api/home/shipment_remind";  // 采购单发货提醒
    public static final String BUY_ORDERLIST_RECEIPT= "api/home/confirm_receipt";  // 采购单确认收货
    public static final String DEL_ADDRESS = "api/Shopping/del_address";       // 删除地址
    public static final String MY_EDIT_PWD= "api/home/edit_pwd";  // 修改密码
    public static final String HOME_BANGDING_INDEX = "api/home/bangding_index"; //绑定支付宝
    /**
     * Both bank-account paths sit under api/Shopping and are named after the store, not the bank.
     */
    public static final String update_store = "api/Shopping/update_store"; //添加银行账号
    public static final String store_info = "api/Shopping/store_info"; //读取银行账号

    public static final String bootpage_data= "api/login/bootpage_data";  // 引导页数据


    /**
     * This relative path fits onto BASE_URL the same way as the paths above.
     */
    public static final String information= "api/login/information";
}
