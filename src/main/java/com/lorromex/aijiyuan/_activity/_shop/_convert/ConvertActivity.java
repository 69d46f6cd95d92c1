/*
 * Lets the user confirm exchanging one shop item for points, showing the item and the user's
 * default delivery address, then sending the exchange through ConvertPresenter. The goods request
 * in initData uses goodsId, which initView reads from the launch intent, so initView must run
 * first. The presenter answers through showGoodsDetail and showAddressList, which fill the price,
 * type and address id that the convert click later sends. onRestart clears addressId and reloads
 * the addresses, so a choice made in the address screens is picked up. addressState records why no
 * address is shown, which decides where the no-address row leads.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._shop._address._list.AddressItem;
import com.lorromex.aijiyuan._activity._shop._address._list.AddressListActivity;
import com.lorromex.aijiyuan._activity._shop._address._new.NewAddressActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import com.lorromex.aijiyuan._activity._shop._convert.ConvertPresenter;
import com.lorromex.aijiyuan._activity._shop._convert.ConvertView;

import goodsdetail.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

public class ConvertActivity extends BaseActivity<ConvertPresenter> implements ConvertView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mail_num)
    TextView tvMailNum;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.tv_convert)
    TextView tvConvert;

    private String goodsId;
    /**
     * 0 until the address list arrives, 1 when the user has no address, 2 when addresses exist but
     * none is default; it is left unchanged when a default is found.
     */
    private int addressState;
    //默认地址id候补
    private String addressId;
    /**
     * goodsType and goodsPrice are filled only by showGoodsDetail; a convert tap before that sends
     * a null type and a price of 0.
     */
    private String goodsType;
    private int goodsPrice;
    /**
     * Never changed in this class, so every exchange request asks for one unit.
     */
    private String exchangeCount = "1";

    @Override
    public void createPresenter() {
        presenter = new ConvertPresenter();
    }

    /**
     * The extra key must match the one initView reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        //获取商品详情数据
        presenter.getGoodsDetail(goodsId);
        //获取地址列表数据
        presenter.getAddressList();
    }

    @Override
    public void showAddressList(List<AddressItem> data) {
        List<AddressItem> defaultAddress = new ArrayList<>();
        if (data.size() == 0) {
            addressState = 1;
            rlAddress.setVisibility(View.GONE);
            rlNoAddress.setVisibility(View.VISIBLE);
        } else {
            // Collects every address whose defaultType is 1; if several qualify, only the first in
            // list order is shown and used.
            for (AddressItem addressItem : data) {
                if (addressItem.getDefaultType() == 1) {
                    defaultAddress.add(addressItem);
                }
            }
            if (defaultAddress.size() == 0) {
                addressState = 2;
                rlAddress.setVisibility(View.GONE);
                rlNoAddress.setVisibility(View.VISIBLE);
            } else {
                rlAddress.setVisibility(View.VISIBLE);
                rlNoAddress.setVisibility(View.GONE);
                tvName.setText(defaultAddress.get(0).getPersonName());
                tvAddress.setText(defaultAddress.get(0).getAddress());
                tvTel.setText(defaultAddress.get(0).getPersonTel());
                tvMailNum.setText(defaultAddress.get(0).getZipCode());
                // Set only when a default exists; otherwise addressId keeps its previous value,
                // which is null on first load and after onRestart.
                addressId = defaultAddress.get(0).getAddressId();
            }
        }
    }

    @Override
    public void showGoodsDetail(GoodsDetail data) {
        tvGoodsName.setText(data.getGoodsTitle());
        tvGoodsPrice.setText("消耗积分:" + data.getGoodsPrice());
        goodsPrice = data.getGoodsPrice();
        // Appending an empty string turns the type into the String form that exchangeGoods takes.
        goodsType = data.getType() + "";
        ImageLoader.loadImage(data.getImgUrl(), ivGoods);
    }

    @Override
    public void onConvertSuccess(ResponseBean data) {
        // This screen is closed after opening the success screen, so going back from there skips
        // this confirm page.
        ConvertSuccessActivity.start(this);
        onBackPressed();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("确认兑换");
        goodsId = getIntent().getStringExtra("goodsId");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before the reload so that, if the fresh list has no default, convert is refused
        // instead of reusing an address id that may be out of date.
        addressId = null;
        //获取地址列表数据
        presenter.getAddressList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }

    @OnClick({R.id.rl_address, R.id.iv_back, R.id.rl_no_address, R.id.tv_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_address:
                //显示地址
                AddressListActivity.start(this);
                break;
            // With addressState 1 this opens the new-address form, with 2 the address list; with 0
            // (list not loaded yet) the tap does nothing.
            case R.id.rl_no_address:
                //添加地址
                if (addressState == 1) {
                    NewAddressActivity.start(this);
                } else if (addressState == 2) {
                    AddressListActivity.start(this);
                }
                break;
            // Without a default address the request is not sent and a message asks the user to
            // choose one.
            case R.id.tv_convert:
                //兑换
                if (addressId == null) {
                    showMessage("请选择收货地址");
                    return;
                }
                presenter.exchangeGoods(goodsId, exchangeCount, goodsPrice, addressId, goodsType);
                break;
        }
    }
}
