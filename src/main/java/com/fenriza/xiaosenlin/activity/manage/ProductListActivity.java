/*
 * Lists the product grades returned by the server in a vertical RecyclerView. onCreate looks up
 * the view, then requests the list with an empty parameter map. The callback parses the "data"
 * array, substitutes an empty list for a null result, and builds the adapter on the UI thread. The
 * list is fetched once per creation of the activity.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.ProductAdaper;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListActivity extends BaseActivity {
    private static final String TAG = "ProductManageActivity";
    RecyclerView recyclerView;

    private ProductAdaper productAdaper;
    /**
     * Replaced wholesale by each response. It is never null once a response has parsed, so the
     * adapter always gets a list.
     */
    private List<ProductGradeDO> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list);
        setTitle("售价与规格");

        init();

        initData();
    }

    private void init() {
        setBackground(R.color.white);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initData() {
        getProductList();
    }



    private void getProductList() {
        // The request passes an empty parameter map and request code 0.
        ProductManager.getProductList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                System.out.println("查询植物列表========="+json);
                try {
                    JSONObject jsonObject = JSON.parseObject(json);
                    // Reads the array under "data" with the project's own JSON helper.
                    List<ProductGradeDO> modelList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), ProductGradeDO.class);

                    if (modelList == null) {
                        mList = new ArrayList<>();
                    }
                    else {
                        mList = modelList;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // The adapter and layout manager are attached only inside the
                            // callback. Until the response arrives, the RecyclerView has no
                            // adapter and shows nothing.
                            productAdaper = new ProductAdaper(R.layout.product_item, mList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(productAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                } catch (JSONException e) {
                    // A parse failure is only printed, which leaves the list empty on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {
            }
        });
    }
}
