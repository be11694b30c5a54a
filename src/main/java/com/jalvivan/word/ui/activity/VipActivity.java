/*
 * Sells membership tiers (permanent, yearly, monthly) and runs payment through either the Alipay
 * or the WeChat SDK. The presenter's member-level callback fills each tier's price labels and
 * preselects the monthly tier. A tier click copies its price into tv_price, and the pay button
 * parses that text back into a number and sends an add-order request. The server's reply sets
 * orderId and starts the SDK that its payerType names. Alipay results return through mHandler and
 * are checked with asynchronous queryOrder calls, while WeChat results arrive as a
 * WxPayMessageBean and are polled synchronously; either way a paid order refreshes the account,
 * stores it, broadcasts an EventBusMessage and closes the screen.
 */
package com.jalvivan.word.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.jalvivan.word.R;
import com.jalvivan.word.base.BaseMvpActivity;
import com.jalvivan.word.bean.AddPayOrderBean;
import com.jalvivan.word.bean.EventBusMessage;
import com.jalvivan.word.bean.HyqxItemBean;
import com.jalvivan.word.bean.SignOrderBean;
import com.jalvivan.word.bean.WxPayMessageBean;
import com.jalvivan.word.response.AccountInformationResponse;
import com.jalvivan.word.response.AddPayOrderResponse;
import com.jalvivan.word.response.MemberLevelResponse;
import com.jalvivan.word.response.QueryOrderResponse;
import com.jalvivan.word.ui.activity.contract.VipContract;
import com.jalvivan.word.ui.activity.presenter.VipPresenter;
import com.jalvivan.word.utils.MySharedPreferences;
import com.jalvivan.word.utils.NoScrollGridView;
import com.jalvivan.word.utils.PayResult;
import com.jalvivan.word.utils.TitleBarUtils;
import com.jalvivan.word.utils.ToastUtils;
import com.jalvivan.word.utils.Util;
import com.jalvivan.word.utils.WeChatField;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 升级VIP
 */

public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View {
    /**
     * Tier widgets come in three parallel sets: yj for the permanent tier, nd for yearly and yd
     * for monthly, matching the branches of btn_Login_Click and hySelect. fl_* is the card,
     * tv_*_price is the current price and tv_*_yj is the struck-through original price. tv_price
     * is the amount that will be charged.
     */
    public NoScrollGridView grid_view;
    public TextView tv_yjhy_color;
    public RelativeLayout rl_wx;
    public RelativeLayout rl_zfb;
    public ImageView img_wx_zf;
    public ImageView img_zfb_zf;
    public TextView tv_price;
    public FrameLayout fl_zf;
    public TextView tv_ndhy_price;
    public TextView tv_ydhy_price;
    public TextView tv_yjhy_price;
    public FrameLayout fl_ndhy;
    public TextView tv_ndhy_xj;
    public TextView tv_ndhy_xsqg;
    public TextView tv_ndhy_yj;
    public FrameLayout fl_ydhy;
    public TextView tv_ydhy_xj;
    public TextView tv_ydhy_xsqg;
    public TextView tv_ydhy_yj;
    public FrameLayout fl_yjhy;
    public TextView tv_yjhy_xj;
    public TextView tv_yjhy_xsqg;
    public TextView tv_yjhy_yj;

    private Context mContext; //上下文

    /**
     * zfType is 1 for WeChat and 2 for Alipay. Its default of 1 matches a WeChat selection
     * indicator shown before any click. querySum is the retry budget for order-status checks and
     * goes back to 3 after every final outcome.
     */
    private int zfType = 1, querySum = 3; // 支付方式 默认微信

    /**
     * Sent as both subject and body of the order. The default matches the monthly tier, which the
     * member-level callback preselects.
     */
    private String hyType = "月度会员";//会员类别

    /**
     * The three ids come from member-level codes "9", "4" and "2". prodCode stays null until
     * either that response arrives or a tier is clicked, so an order placed before then carries a
     * null product code.
     */
    private String prodCode, yjId, ndId, ydId;//商品code,永久会员,年度会员,月度会员
    /**
     * Set only when an add-order response comes back. A later order overwrites it, so status
     * checks always refer to the most recent order.
     */
    private String orderId;

    /**
     * level is taken from the launching intent; the value "9" opens the tier dialog on entry.
     */
    private String memberUser, level;
    private MySharedPreferences mySharedPreferences;

    /**
     * Tags the message that the Alipay worker thread posts, so that mHandler can recognise the
     * result map.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * Stays null until initViewAndData. The adapter reads it live, so the grid reflects whatever
     * the list holds at the time.
     */
    private List<HyqxItemBean> mList = null;

    @SuppressWarnings("unchecked")
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map built by PayTask.payV2 in payV2. The cast is unchecked because
                    // Message.obj is an Object.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo) {
                        case "9000":
                            //支付成功 查询订单状态
                            MobclickAgent.onEvent(mContext, "payment_success", "付款成功");
                            // Only this branch starts a server check. The other statuses just
                            // toast, so membership is granted only after queryOrder reports a paid
                            // status.
                            mPresenter.queryOrder(orderId);
                            break;
                        // Like 6004 below, this is treated as pending: it shows a toast and starts
                        // no status query.
                        case "8000":
                            //支付结果确认中
                            ToastUtils.shortShowStr(mContext, "正在处理中");
                            break;
                        case "4000":
                            //支付失败
                            MobclickAgent.onEvent(mContext, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(mContext, "订单支付失败");
                            break;
                        case "5000":
                            //重复请求
                            ToastUtils.shortShowStr(mContext, "重复请求");
                            break;
                        case "6001":
                            //已取消支付
                            ToastUtils.shortShowStr(mContext, "已取消支付");
                            break;
                        case "6002":
                            //网络连接出错
                            ToastUtils.shortShowStr(mContext, "网络连接出错");
                            break;
                        case "6004":
                            //支付结果确认中
                            ToastUtils.shortShowStr(mContext, "正在处理中");
                            break;
                        // Any status not listed here counts as a failure and is logged with the
                        // same analytics event as 4000.
                        default:
                            //支付失败
                            MobclickAgent.onEvent(mContext, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(mContext, "支付失败");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false means the message is not marked consumed. The Handler's own
            // handleMessage still runs, but it is not overridden here.
            return false;
        }
    });

    @Override
    protected int getLayout() {
        return R.layout.vip_activity;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        // Must stay paired with the unregister call in onDestroy. The registration is what
        // delivers WxPayMessageBean events to onEvent.
        EventBus.getDefault().register(this);
        //标题
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("会员");
        titleBarUtils.setLeftImageRes(R.mipmap.btn_return);
        titleBarUtils.setRightText("购买须知");
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarUtils.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                intent.putExtra("title", "购买须知");
                intent.putExtra("url", "file:///android_asset/PurchaseNotes.html");
                startActivity(intent);
            }
        });

        //放开主线程的所有限制
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Lifts all StrictMode checks for the main thread. onEvent makes blocking
            // Util.requestGet calls and calls Thread.sleep on that thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");

        // Compared with "9" below, which is the same code the member-level response uses for the
        // permanent tier.
        level = getIntent().getStringExtra("level");

        // Asynchronous. Until httpCallback(MemberLevelResponse) runs, the price labels keep their
        // layout text and no product id is known.
        mPresenter.getMemberLevel();

        //初始化数据 会员权限信息
        if (mList == null) {
            // The list is filled only once, so calling this again does not add the benefit items
            // twice.
            mList = new ArrayList<>();
            addHyqyData();
        }
        // setFlags replaces the whole flag set, so each original-price label keeps only
        // strike-through and anti-aliasing.
        tv_yjhy_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_ndhy_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_ydhy_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A fresh adapter over the six fixed benefit items. The list never changes afterwards, so
        // notifyDataSetChanged is never needed.
        grid_view.setAdapter(new MyAdapter());


        if ("9".equals(level)){
            // Shown on entry only for level "9". The data loading above continues either way.
            showDialog();
        }


    }

    //会员权益初始化数据
    private void addHyqyData() {
        // Six fixed benefit tiles, each an icon resource and a two-line label split by a newline.
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqx_jcbb, "可解锁全部\n视频课程"));
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqx_sjfx, "可解锁全部\n图文教程"));
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqx_zygs, "无限制观看视频\n（以购买时长为准）"));
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqx01, "购买多张套餐\n有效期顺延"));
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqy02, "仅限本App内\n观看使用"));
        mList.add(new HyqxItemBean(R.mipmap.vip_hyqy03, "大幅折扣\n尽情享受"));
    }

    /**
     * Backs the benefits grid directly from mList. Positions map one-to-one to list indices, and a
     * null list counts as empty.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            // When the list is empty this returns an Integer 0 rather than an item. getCount is 0
            // in that case, so the grid does not ask for an item.
            return mList.size() > 0 ? mList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // The usual view-holder recycling: a view is inflated only when there is none to
            // reuse, and the holder is stored in the tag so recycled views skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with no parent, so the grid applies its own layout params to the item.
                view = LayoutInflater.from(mContext).inflate(R.layout.hyqx_item_layout, null);
                viewHolder.img_icon = view.findViewById(R.id.img_icon);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            HyqxItemBean hyqxItemBean = mList.get(position);
            // A null item leaves a recycled view showing whatever it showed before.
            if (hyqxItemBean != null) {
                viewHolder.img_icon.setImageResource(hyqxItemBean.getIcon());
                viewHolder.tv_name.setText(hyqxItemBean.getName());
            }
            return view;
        }
    }

    class ViewHolder {
        ImageView img_icon;
        TextView tv_name;
    }

    /**
     * One click handler for every clickable view on the screen, dispatched by view id.
     * Payment-channel clicks set zfType and swap the check marks. Tier clicks set prodCode and
     * hyType and restyle the cards, and fl_zf starts the purchase.
     */
    public void btn_Login_Click(View v) {

        switch (v.getId()) {
            case R.id.rl_wx: //微信
                zfType = 1;
                img_zfb_zf.setVisibility(View.GONE);
                img_wx_zf.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zfb: //支付宝
                zfType = 2;
                img_wx_zf.setVisibility(View.GONE);
                img_zfb_zf.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_zf: //立即支付
                // Removes the "¥ " prefix written by the member-level callback and hySelect, so "¥
                // 19.90" becomes "19.90". Any other text in tv_price makes parseFloat throw.
                String payNum = tv_price.getText().toString().replace("¥ ", "");
                double zfPrice = Float.parseFloat(payNum);
                // A zero price blocks payment with a toast and never reaches the order request.
                if (zfPrice > 0.0) {
                    pay(payNum);
                } else {
                    ToastUtils.shortShowStr(mContext, "请选择需要购买的课程");
                }
                break;
            case R.id.fl_yjhy: //永久会员
                // The id may still be null if the member-level response has not arrived; hySelect
                // only changes the styling.
                prodCode = yjId;
                hyType = "永久会员";
                hySelect(1);
                break;
            case R.id.fl_ndhy: //年度会员
                prodCode = ndId;
                hyType = "年度会员";
                hySelect(2);
                break;
            case R.id.fl_ydhy: //月度会员
                prodCode = ydId;
                hyType = "月度会员";
                hySelect(3);
                break;
            default:
                break;
        }

    }

    /**
     * Builds and sends the add-order request for the selected tier. The price string goes through
     * Util.changeY2F and is then cut at the first dot, keeping the integer part, so "1990.0"
     * becomes "1990". That integer is used both as the goods amount and as the order amount.
     */
    private void pay(String payNum) {
        payNum = Util.changeY2F(Double.parseDouble(payNum));
        payNum = payNum.split("\\.")[0];
        AddPayOrderBean addPayOrderBean = new AddPayOrderBean();
        final AddPayOrderBean.AddPayOrderInfo addPayOrderInfo = new AddPayOrderBean.AddPayOrderInfo();
        addPayOrderInfo.setSubject(hyType);
        addPayOrderInfo.setBody(hyType);
        addPayOrderInfo.setChannel(Util.getChannel(mContext));

        // The order always holds exactly one goods entry: the selected product and its amount.
        List<AddPayOrderBean.GoodsListInfo> list = new ArrayList<>();
        list.add(new AddPayOrderBean.GoodsListInfo(prodCode, Integer.parseInt(payNum)));
        addPayOrderInfo.setGoodsList(list);
        addPayOrderInfo.setCurrencyType("CNY");
        // For WeChat, the presence of the client is checked before anything is sent. Returning
        // here means no order is created, so orderId keeps its old value.
        if (zfType == 1) {
            boolean isWx = Util.isWeixinAvilible(mContext);
            if (!isWx) {
                ToastUtils.shortShowStr(mContext, "请先安装微信客户端");
                return;
            }
            // The two channels send different recAccount values. The server's payerType, not
            // zfType, later decides which SDK is opened.
            addPayOrderInfo.setRecAccount("8");
        } else {
            addPayOrderInfo.setRecAccount("7");
        }
        addPayOrderInfo.setAmount(Integer.parseInt(payNum));
        addPayOrderBean.setParam(addPayOrderInfo);
        // Completes in httpCallback(AddPayOrderResponse), or in httpError if the request fails.
        mPresenter.addPayOrder(addPayOrderBean);

    }

    /**
     * Type 1, 2 and 3 select the permanent, yearly and monthly tiers. The chosen card gets its own
     * background and the other two get hy_select_on. The chosen card's price text is then copied
     * into tv_price, so for type 2 tv_price becomes whatever tv_ndhy_price shows. This copy is
     * what btn_Login_Click later charges.
     */
    private void hySelect(int type) {
        switch (type) {
            case 1: //永久会员
                fl_yjhy.setBackgroundResource(R.mipmap.hy_yjhy); //永久
                tv_yjhy_color.setTextColor(getResources().getColor(R.color.text_E7C6)); //永久
                tv_yjhy_xj.setTextColor(getResources().getColor(R.color.white)); //永久
                tv_yjhy_price.setTextColor(getResources().getColor(R.color.white)); //永久
                tv_yjhy_yj.setTextColor(getResources().getColor(R.color.white)); //永久
                fl_ndhy.setBackgroundResource(R.mipmap.hy_select_on); //年度
                tv_ndhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                tv_ndhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //年度
                tv_ndhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                fl_ydhy.setBackgroundResource(R.mipmap.hy_select_on); //月度
                tv_ydhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_ydhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //月度
                tv_ydhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_price.setText(tv_yjhy_price.getText().toString());
                break;
            case 2: //年度会员
                fl_yjhy.setBackgroundResource(R.mipmap.hy_select_on); //永久
                tv_yjhy_color.setTextColor(getResources().getColor(R.color.text_2B)); //永久
                tv_yjhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //永久
                tv_yjhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //永久
                tv_yjhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //永久
                fl_ndhy.setBackgroundResource(R.mipmap.hy_ndhy); //年度
                tv_ndhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                tv_ndhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //年度
                tv_ndhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                fl_ydhy.setBackgroundResource(R.mipmap.hy_select_on); //月度
                tv_ydhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_ydhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //月度
                tv_ydhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_price.setText(tv_ndhy_price.getText().toString());
                break;
            case 3: //月度会员
                fl_yjhy.setBackgroundResource(R.mipmap.hy_select_on); //永久
                tv_yjhy_color.setTextColor(getResources().getColor(R.color.text_2B)); //永久
                tv_yjhy_xj.setTextColor(getResources().getColor(R.color.text_6E));//永久
                tv_yjhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //永久
                tv_yjhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //永久
                fl_ndhy.setBackgroundResource(R.mipmap.hy_select_on); //年度
                tv_ndhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                tv_ndhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //年度
                tv_ndhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //年度
                fl_ydhy.setBackgroundResource(R.mipmap.hygm_yes); //月度
                tv_ydhy_xj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_ydhy_price.setTextColor(getResources().getColor(R.color.text_2B)); //月度
                tv_ydhy_yj.setTextColor(getResources().getColor(R.color.text_6E)); //月度
                tv_price.setText(tv_ydhy_price.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝支付
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map goes back to the main thread through mHandler, tagged with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Launches the WeChat client with the prepay id and nonce from the server's signed order. It
     * proceeds only when return_code is "SUCCESS" and return_msg is "OK", ignoring case; otherwise
     * it only shows a toast. The payment outcome is not returned here: it comes back as a
     * WxPayMessageBean handled by onEvent.
     */
    private void wxPay(String return_code, String return_msg, String prepay_id, String nonce_str) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        if ("SUCCESS".equalsIgnoreCase(return_code) && "OK".equalsIgnoreCase(return_msg)) {
            // 填充支付信息
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = "YOUR_WX_PARTNER_ID";
            req.prepayId = prepay_id;
            req.nonceStr = nonce_str;
            // The timestamp is in seconds. The same value goes into the signed map below, so the
            // signature matches the request.
            req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            req.packageValue = "Sign=WXPay";
            // The TreeMap orders the keys ascending (appid, noncestr, package, partnerid,
            // prepayid, timestamp) before WeChatField.getSign builds the signature. The keys and
            // values mirror the PayReq fields set above.
            SortedMap<String, String> wxMap = new TreeMap<>();
            wxMap.put("appid", "YOUR_WX_APP_ID");
            wxMap.put("partnerid", "YOUR_WX_PARTNER_ID");
            wxMap.put("prepayid", prepay_id);
            wxMap.put("noncestr", nonce_str);
            wxMap.put("timestamp", String.valueOf(req.timeStamp));
            wxMap.put("package", "Sign=WXPay");
            req.sign = WeChatField.getSign(wxMap);
            // 调起支付
            msgApi.sendReq(req);
        } else {
            ToastUtils.shortShowStr(mContext, "生成订单失败,请稍后重试!");
        }
    }


    /*
     * 会员等级提示弹窗
     *
     * */
    private void showDialog() {
        // Shows the vip_yj_dialog layout in an AlertDialog with a transparent window background.
        // The window is resized after show() to 95% of the display width, so a 1080 px wide
        // display gives 1026 px, and centred. The img_qx icon is the only control that dismisses
        // it from this code.
        View viewDialog = View.inflate(mContext, R.layout.vip_yj_dialog, null);
        ImageView img_qx = viewDialog.findViewById(R.id.img_qx);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setView(viewDialog);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        Window dialogWindow = alertDialog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = (int) (display.getWidth() * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        img_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void httpCallback(AddPayOrderResponse addPayOrderResponse) {
        // On failure the server message is shown as a toast and no SDK is started.
        if (addPayOrderResponse.isSuccess()) {
            AddPayOrderResponse.AddPayOrderInfo addPayOrderInfo = addPayOrderResponse.getResult();
            if (addPayOrderInfo != null) {
                String payerType = addPayOrderInfo.getPayerType();
                // Stored before any SDK starts, so both result paths can query this order.
                orderId = addPayOrderInfo.getOrderId();
                // The server's payerType picks the SDK. A value other than "ALI" or "WX" stores
                // orderId but starts nothing.
                if ("ALI".equals(payerType)) {
                    //支付宝支付
                    String signOrder = addPayOrderInfo.getSignOrder();
                    payV2(signOrder);
                } else if ("WX".equals(payerType)) {
                    //微信
                    String signOrder = addPayOrderInfo.getSignOrder();
                    // For WeChat the signed order is a JSON string, parsed into the four fields
                    // that wxPay needs.
                    SignOrderBean signOrderBean = JSON.parseObject(signOrder, SignOrderBean.class);
                    wxPay(signOrderBean.getReturn_code(), signOrderBean.getReturn_msg(), signOrderBean.getPrepay_id(), signOrderBean.getNonce_str());
                }
            }
        } else {
            ToastUtils.shortShowStr(mContext, addPayOrderResponse.getMsg());
        }
    }

    @Override
    public void httpError(String error) {
        // Used for every presenter request failure; the message is shown as it is received.
        ToastUtils.shortShowStr(mContext, error);
    }

    @Override
    public void httpCallback(QueryOrderResponse queryOrderResponse) {
        // Handles the status of the order checked after an Alipay success. Statuses "2" and "3"
        // count as paid. Any other status triggers another queryOrder while querySum is positive.
        // From 3 that means three more queries (querySum 3→2→1→0), four in all, after which
        // querySum is reset to 3 and two toasts are shown. A failed response or a null result ends
        // the flow silently and leaves querySum as it is.
        if (queryOrderResponse.isSuccess()) {
            QueryOrderResponse.QueryOrderInfo queryOrderInfo = queryOrderResponse.getResult();
            if (queryOrderInfo != null) {
                String status = queryOrderInfo.getOrderStatus();
                if ("2".equals(status) || "3".equals(status)) {
                    querySum = 3;
                    //支付成功
                    ToastUtils.shortShowStr(mContext, "支付成功");
                    // Marks membership as open locally before the account refresh, so the flag is
                    // set even if that request fails.
                    mySharedPreferences.putValue("isOpenMember", "1");
                    //查询会员信息
                    mPresenter.getAccountInformation();
                } else {
                    if (querySum > 0) {
                        querySum--;
                        //订单查询失败 重新查
                        mPresenter.queryOrder(orderId);
                    } else {
                        querySum = 3;
                        //订单查询失败
                        ToastUtils.shortShowStr(mContext, "支付成功");
                        ToastUtils.shortShowStr(mContext, "订单查询失败，请先联系客服。");
                    }

                }
            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        // Stores the member id, level and due time, and broadcasts them as an EventBusMessage only
        // when the level is non-empty. The screen then closes whenever the result is non-null. A
        // failed response or a null result leaves the screen open.
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", result.getLevel());
                mySharedPreferences.putValue("dueTime", result.getDueTime());
                String level = result.getLevel();
                if (!TextUtils.isEmpty(level)) {
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    eventBusMessage.setLevel(level);
                    eventBusMessage.setDueTime(result.getDueTime());
                    EventBus.getDefault().post(eventBusMessage);
                }
                finish();
            }
        }
    }

    @Override
    public void httpCallback(MemberLevelResponse memberLevelResponse) {
        // Walks the tier list from the server. Codes "9", "4" and "2" fill the permanent, yearly
        // and monthly ids and labels; other codes and null entries are skipped. Prices pass
        // through Util.changeF2Y and are formatted as "¥ %s", the exact prefix that
        // btn_Login_Click strips before parsing.
        if (memberLevelResponse.isSuccess()) {
            List<MemberLevelResponse.MemberLevelInfo> list = memberLevelResponse.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MemberLevelResponse.MemberLevelInfo memberLevelInfo = list.get(i);
                    if (memberLevelInfo != null) {
                        String code = memberLevelInfo.getCode();
                        int originPrice = memberLevelInfo.getOriginalPrice();
                        int price = memberLevelInfo.getPrice();
                        if ("9".equals(code)) {
                            //永久
                            yjId = memberLevelInfo.getGoodId();
                            // The original price uses a different format and is only displayed,
                            // never parsed.
                            tv_yjhy_yj.setText(String.format("原价 ¥%s", Util.changeF2Y(mContext, originPrice)));
                            tv_yjhy_price.setText(String.format("¥ %s", Util.changeF2Y(mContext, price)));
                        } else if ("4".equals(code)) {
                            //年度
                            ndId = memberLevelInfo.getGoodId();
                            tv_ndhy_yj.setText(String.format("原价 ¥%s", Util.changeF2Y(mContext, originPrice)));
                            tv_ndhy_price.setText(String.format("¥ %s", Util.changeF2Y(mContext, price)));
                        } else if ("2".equals(code)) {
                            //月度
                            ydId = memberLevelInfo.getGoodId();
                            // The monthly tier is the preselected one: its id becomes prodCode and
                            // its price goes into tv_price, matching the default hyType. This only
                            // holds while no other tier has been clicked, because a later response
                            // overwrites the selection with monthly again.
                            prodCode = ydId;
                            tv_ydhy_yj.setText(String.format("原价 ¥%s", Util.changeF2Y(mContext, originPrice)));
                            tv_ydhy_price.setText(String.format("¥ %s", Util.changeF2Y(mContext, price)));
                            tv_price.setText(String.format("¥ %s", Util.changeF2Y(mContext, price)));
                        }
                    }
                }
            }
        } else {
            ToastUtils.shortShowStr(mContext, memberLevelResponse.getMsg());
        }
    }

    /**
     * Runs on the main thread and does all its work synchronously. Util.requestGet(orderId, true)
     * returns JSON parsed as an order status, and Util.requestGet("", false) returns JSON parsed
     * as account information. A paid status ("2" or "3") stores the account, broadcasts the level
     * and finishes, as the account callback does. Events whose isWxPay() is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WxPayMessageBean wxPayMessageBean) {
        if (wxPayMessageBean.isWxPay()) {
            String s = Util.requestGet(orderId, true);
            QueryOrderResponse queryOrderResponse = JSON.parseObject(s, QueryOrderResponse.class);
            if (queryOrderResponse != null && queryOrderResponse.isSuccess()) {
                QueryOrderResponse.QueryOrderInfo queryOrderInfo = queryOrderResponse.getResult();
                if (queryOrderInfo != null) {
                    String status = queryOrderInfo.getOrderStatus();
                    if ("2".equals(status) || "3".equals(status)) {
                        querySum = 3;
                        //支付成功 查询会员信息
                        ToastUtils.shortShowStr(mContext, "支付成功");
                        String s1 = Util.requestGet("", false);
                        AccountInformationResponse accountInformationResponse = JSON.parseObject(s1, AccountInformationResponse.class);
                        if (accountInformationResponse != null && accountInformationResponse.isSuccess()) {
                            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
                            mySharedPreferences.putValue("MemberUser", result.getId());
                            mySharedPreferences.putValue("level", result.getLevel());
                            mySharedPreferences.putValue("dueTime", result.getDueTime());
                            String level = result.getLevel();
                            if (!TextUtils.isEmpty(level)) {
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setLevel(level);
                                eventBusMessage.setDueTime(result.getDueTime());
                                EventBus.getDefault().post(eventBusMessage);
                            }
                            finish();
                        }
                    } else {
                        // With querySum at its reset value of 3, the check passes once. querySum
                        // drops to 2, the thread sleeps 2000 ms and a single further query
                        // follows. If that query returns a status that is not paid, querySum goes
                        // back to 3 and a long toast is shown.
                        if (querySum > 2) {
                            querySum--;
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                // An interrupt only prints the stack trace; the second query still
                                // runs.
                                e.printStackTrace();
                            }
                            s = Util.requestGet(orderId, true);
                            queryOrderResponse = JSON.parseObject(s, QueryOrderResponse.class);
                            if (queryOrderResponse != null && queryOrderResponse.isSuccess()) {
                                queryOrderInfo = queryOrderResponse.getResult();
                                if (queryOrderInfo != null) {
                                    status = queryOrderInfo.getOrderStatus();
                                    if ("2".equals(status) || "3".equals(status)) {
                                        querySum = 3;
                                        //支付成功
                                        ToastUtils.shortShowStr(mContext, "支付成功");
                                        s = Util.requestGet("", false);
                                        AccountInformationResponse accountInformationResponse = JSON.parseObject(s, AccountInformationResponse.class);
                                        if (accountInformationResponse != null && accountInformationResponse.isSuccess()) {
                                            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
                                            mySharedPreferences.putValue("MemberUser", result.getId());
                                            mySharedPreferences.putValue("level", result.getLevel());
                                            mySharedPreferences.putValue("dueTime", result.getDueTime());
                                            String level = result.getLevel();
                                            if (!TextUtils.isEmpty(level)) {
                                                EventBusMessage eventBusMessage = new EventBusMessage();
                                                eventBusMessage.setLevel(level);
                                                eventBusMessage.setDueTime(result.getDueTime());
                                                EventBus.getDefault().post(eventBusMessage);
                                            }
                                            finish();
                                        }
                                    } else {
                                        querySum = 3;
                                        //订单查询失败
                                        ToastUtils.longShowStr(mContext, "订单查询失败，请联系客服。");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistered before the base class is torn down, so no WxPayMessageBean reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
