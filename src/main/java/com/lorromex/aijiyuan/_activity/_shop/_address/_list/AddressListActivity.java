/*
 * Lists the user's saved shipping addresses and lets them pick, delete or add one.
 * AddressPresenter makes the network calls and answers through the AddressView callbacks, which
 * fill the adapter or show an error. A tap saves that row with defaultType 1 and closes the screen
 * on success. A long press opens a delete dialog that deletes the row and reloads the list.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._shop._address._new.NewAddressActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

public class AddressListActivity extends BaseRefreshActivity<AddressItem, AddressPresenter> implements AddressView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.tv_new_address)
    TextView tvNewAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    AddressAdapter adapter;
    AddressDeleteDialog deleteDialog;
    TextView deleteButton;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("选择收货地址");
        initRefreshLayout(R.id.refreshLayout);
        // Load-more is turned off because loadAddresses sends no paging fields, so one response
        // carries the list.
        setLoadMoreEnabled(false);
        initAddressList();
    }

    private void initAddressList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        adapter = new AddressAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.bindToRecyclerView(rvAddress);
    }

    @Override
    public void refreshData() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddressListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void loadData() {
        // Only starts the request; the rows arrive later through onAddressesLoaded or onLoadError.
        presenter.loadAddresses();
    }

    @Override
    public void onLoadError(int code, String message) {
        showListError(adapter, code, message);
    }

    @Override
    public void onAddressesLoaded(List<AddressItem> items) {
        showListData(adapter, items);
    }

    @Override
    public void initView() {
        presenter = new AddressPresenter();
    }

    @OnClick({R.id.tv_new_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_address:
                NewAddressActivity.start(this);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies every field of the tapped row into an update call. The screen closes only in
        // onSaveSuccess; a failure just shows the server's message and leaves the list open.
        String addressId = this.adapter.getItem(position).getAddressId();
        String personName = this.adapter.getItem(position).getPersonName();
        String personTel = this.adapter.getItem(position).getPersonTel();
        String address = this.adapter.getItem(position).getAddress();
        String zipCode = this.adapter.getItem(position).getZipCode();
        presenter.saveAddress(addressId, personName, personTel, address, zipCode, 1);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A new dialog is made on each long press and kept in deleteDialog so onDeleteSuccess can
        // close it. The id is read only when the delete button is tapped, using the captured
        // position.
        deleteDialog = new AddressDeleteDialog(this, R.style.TransParentDialog);
        deleteDialog.show();
        deleteButton = deleteDialog.findViewById(R.id.tv_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteAddress(AddressListActivity.this.adapter.getItem(position).getAddressId());
            }
        });
        // Returning true consumes the long press, so the item click handler does not also fire.
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, e.g. after
        // NewAddressActivity finishes, so an added address appears.
        presenter.loadAddresses();
    }

    @Override
    public void onSaveSuccess(ResponseBean bean) {
        finish();
    }

    @Override
    public void onDeleteSuccess(ResponseBean bean) {
        // The dialog is closed before the reload, so the removed row disappears once the new list
        // arrives.
        deleteDialog.cancel();
        presenter.loadAddresses();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }
}
