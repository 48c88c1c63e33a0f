/*
 * Shows and edits one product grade's member limit, task limit, quarterly price and yearly price.
 * onCreate loads the product named by the "id" extra into four number-only inputs, and the save
 * button validates them and sends an update with the same id. The server's texts "不限" and "免费"
 * cannot be typed into a number field, so they are shown as "000" and "0" and mapped back on save.
 * Those sentinel strings must stay identical in getProductList and updateProduct.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

public class ProductDetailActivity extends BaseActivity {
    private static final String TAG = "ProductDetailActivity";
    /**
     * Set when the detail is loaded in onCreate and reused by updateProduct, so the save targets
     * the product that was loaded.
     */
    private Integer id;

    private EditText tvMemberLimit,
                     tvTaskLimit,
                     tvQuarterPrice,
                     tvYearPrice;

    private Button btSaveProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        setTitle("售价与规格");

        init();

        initData();
    }

    private void init() {
        setBackground(R.color.white);

        tvMemberLimit = (EditText) findViewById(R.id.tv_member_limit);
        tvTaskLimit = (EditText) findViewById(R.id.tv_task_limit);
        tvQuarterPrice = (EditText) findViewById(R.id.tv_quarter_price);
        tvYearPrice = (EditText) findViewById(R.id.tv_year_price);
        btSaveProduct = (Button) findViewById(R.id.bt_save_product);
        btSaveProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProduct();
            }
        });

        // Number-only input is why the text values "不限" and "免费" are swapped for digit sentinels
        // in the two methods below.
        tvMemberLimit.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvTaskLimit.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvQuarterPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvYearPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void initData() {
        getProductList();
    }



    private void getProductList() {
        // A missing "id" extra gives 0, and that id is both requested here and later sent with the
        // update.
        id = getIntent().getIntExtra("id", 0);

        ProductManager.getProductDetail(0,id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                System.out.println("查询产品详情========="+json);
                try {
                    JSONObject jsonObject = JSON.parseObject(json);
                    ProductGradeDO model = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"), ProductGradeDO.class);

                    final ProductGradeDO finalTs = model!=null?model:new ProductGradeDO();

                    // The inputs are filled on the UI thread whatever thread delivers the
                    // response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");

                            String memberLimit = finalTs.getMemberLimit();
                            // An unlimited count is displayed as "000", which a number field can
                            // hold.
                            if ("不限".equals(memberLimit)) {
                                memberLimit = "000";
                            }

                            String taskLimit = finalTs.getTaskLimit();
                            if ("不限".equals(taskLimit)) {
                                taskLimit = "000";
                            }

                            String quarterPrice = finalTs.getQuarterPrice();
                            // A free price is displayed as "0".
                            if ("免费".equals(quarterPrice)) {
                                quarterPrice = "0";
                            }

                            String yearPrice = finalTs.getYearPrice();
                            if ("免费".equals(yearPrice)) {
                                yearPrice = "0";
                            }

                            tvMemberLimit.setText(memberLimit);
                            tvTaskLimit.setText(taskLimit);
                            tvQuarterPrice.setText(quarterPrice);
                            tvYearPrice.setText(yearPrice);

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {
            }
        });
    }



    /**
     * Each of the four fields must be non-empty. The first empty one gets a toast and stops the
     * save.
     */
    public void updateProduct() {
        if (TextUtils.isEmpty(tvMemberLimit.getText())) {
            ToastUtil.showToast(ProductDetailActivity.this, "成员上限不能为空");
            return ;
        }
        if (TextUtils.isEmpty(tvTaskLimit.getText())) {
            ToastUtil.showToast(ProductDetailActivity.this, "任务上限不能为空");
            return ;
        }
        if (TextUtils.isEmpty(tvQuarterPrice.getText())) {
            ToastUtil.showToast(ProductDetailActivity.this, "季度金额不能为空");
            return ;
        }
        if (TextUtils.isEmpty(tvYearPrice.getText())) {
            ToastUtil.showToast(ProductDetailActivity.this, "年度金额不能为空");
            return ;
        }

        ProductGradeDO product = new ProductGradeDO();
        {
            String memberLimit = tvMemberLimit.getText().toString();
            // Only an exact "000" maps back to "不限". For example, "0" or "00" is sent unchanged as
            // a literal limit.
            if (memberLimit.equals("000")) {
                memberLimit = "不限";
            }

            String taskLimit = tvTaskLimit.getText().toString();
            if (taskLimit.equals("000")) {
                taskLimit = "不限";
            }

            String quarterPrice = tvQuarterPrice.getText().toString();
            // Only an exact "0" maps back to "免费". For example, "00" is sent as-is.
            if (quarterPrice.equals("0")) {
                quarterPrice = "免费";
            }

            String yearPrice = tvYearPrice.getText().toString();
            if (yearPrice.equals("0")) {
                yearPrice = "免费";
            }

            product.setMemberLimit(memberLimit);
            product.setTaskLimit(taskLimit);
            product.setQuarterPrice(quarterPrice);
            product.setYearPrice(yearPrice);
        }

        product.setId(id);

        ProductManager.updateProduct(product, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                try {
                    JSONObject jsonObject = JSON.parseObject(json);
                    // Success only shows a toast; the screen stays open. Any non-200 code shows a
                    // generic message instead of the server's text.
                    int code = Integer.valueOf(jsonObject.getString("code"));

                    if (code == 200) {
                        ToastUtil.showToast(ProductDetailActivity.this, "操作成功");
                    }
                    else {
                        ToastUtil.showToast(ProductDetailActivity.this, "服务异常，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Transport failures give the user no feedback.
            @Override
            public void onHttpError(int requestCode, Exception e) {

            }
        });

    }
}
