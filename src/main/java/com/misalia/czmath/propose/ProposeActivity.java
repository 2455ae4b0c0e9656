/*
 * Collects a feedback text, an optional contact and up to four photos, then hands them to
 * ProposePresenter, which calls back through the ProposeView methods to show progress, swap the
 * form for a success panel, or report failure. Photos come from the gallery picker through
 * onActivityResult. They are compressed and appended to one shared list that PhotoGridAdapter
 * draws, and an EventBus SEND_IMG message can replace that list's contents. The grid, the picker
 * limit and the submit call all read the same selectedPhotos list.
 */
package com.misalia.czmath.propose;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.ImageUtils;
import com.misalia.czmath.student.main.StudentMainActivity;
import com.misalia.czmath.teacher.main.TeacherMainActivity;
import com.misalia.czmath.widgets.global.getphoto.GridGalleryActivity;
import com.misalia.czmath.widgets.global.imagepreview.ImagePreviewActivity;
import com.misalia.czmath.widgets.view.MyGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProposeActivity extends ToolbarActivity implements ProposeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.tv_describe_num)
    TextView tv_describeNum;

    @BindView(R.id.mGridPhotos)
    MyGridView mGridPhotos;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_num)
    TextView imgNum;
    @BindView(R.id.ll_table)
    LinearLayout ll_table;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    private ProposePresenter presenter;

    /**
     * The adapter holds this exact list instance, so later code only changes its contents (addAll,
     * clear) and must not reassign it after initPhotoGrid, or the grid would keep drawing the old
     * list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoGridAdapter adapter;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propose);
        // Registering here pairs with the unregister in onDestroy, so the SEND_IMG subscriber only
        // receives events while the activity exists.
        EventBus.getDefault().register(this);
        // Views must be bound before initPhotoGrid and initListeners, since both use the bound
        // fields.
        ButterKnife.bind(this);
        setToolbarTitle("意见反馈");
        initPhotoGrid();
        initListeners();
        initPresenter();
        // The loading dialog is built once and reused by showProgress and dismissProgress for
        // every submission.
        progressDialog = DialogUtils.createLoadingDialog(this, "正在提交，请稍后...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void initPresenter() {
        presenter = new ProposePresenter(this, ProposeRepository.getInstance());
        presenter.attachView(this);
    }

    private void initListeners() {
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is rebuilt after every edit, so 35 characters show 35/200. At 200 or
                // more, a warning toast appears on each further change, but the text itself is not
                // cut here.
                String describe = et_describe.getText().toString();
                tv_describeNum.setText(describe.length() + "/200");
                if (describe.length() >= 200) {
                    Toast.makeText(ProposeActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same list the grid shows is passed, so the presenter uploads exactly the
                // compressed paths currently displayed.
                presenter.submitProposal(selectedPhotos);
            }
        });
    }


    private void initPhotoGrid() {
        selectedPhotos = new ArrayList<>();
        // Four is the photo limit, and openGalleryPicker uses the same number to work out how many
        // more the picker may return.
        adapter = new PhotoGridAdapter(this, selectedPhotos, 4);
        mGridPhotos.setAdapter(adapter);
        mGridPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onPhotoClicked(position);
            }
        });
    }

    private void onPhotoClicked(int position) {
        // Tapping an existing photo opens the preview at its index. Tapping the add cell, whose
        // position equals the list size, first asks for storage read access.
        if (selectedPhotos.size() > position) {
            ImagePreviewActivity.start(this, selectedPhotos, position);
        } else {
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The picker opens only when the permission is granted; a refusal does
                            // nothing.
                            if (aBoolean) {
                                openGalleryPicker();
                            }
                        }
                    });
        }
    }

    /**
     * Shows gallery picker
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(this, GridGalleryActivity.class);
        intent.putExtra("title_backgroud", R.color.main_color);
        // Passes the remaining slot count, so one photo already chosen gives 3. Request code 100
        // is what onActivityResult checks for.
        intent.putExtra("checked_total", 4 - selectedPhotos.size());
        startActivityForResult(intent, 100);
    }

    /**
     * Adds selected photos to list and displays them in grid
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results for request code 100 are handled, so a cancelled pick leaves the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("photos");
            if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                String compressPath;
                // The loop runs backwards so that removing index i does not shift the entries
                // still to be visited. With three paths where the middle one fails, it ends with
                // two compressed paths in their original order.
                for (int i = selectedPhotos.size() - 1; i >= 0; i--) { //图片压缩
                    // Each path is replaced by its compressed copy. A photo that cannot be
                    // compressed is left out, as the files are deleted after sending.
                    compressPath = new ImageUtils().compressImage(selectedPhotos.get(i), this);
                    if (compressPath != null) //返回有可能为空
                        selectedPhotos.set(i, compressPath);
                    else
                        selectedPhotos.remove(i);
                }
                // The local list shadows the field, so this.selectedPhotos is needed to append to
                // the shared list the adapter draws.
                this.selectedPhotos.addAll(selectedPhotos);
                imgNum.setText(String.format(getResources().getString(R.string.img_num), String.valueOf(this.selectedPhotos.size())));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getDescription() {
        return et_describe.getText().toString();
    }

    @Override
    public String getContact() {
        return et_contact.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.imgHome)
    public void backHome(View view) {
        Intent intent;
        // User type 32 opens the teacher main screen and 4 opens the student one. Any other value
        // starts nothing and only closes this screen.
        switch (BasicApplication.getInstance().getLoginBean().getUserInfo().getUser_type()) {
            case 32:
                intent = new Intent(this, TeacherMainActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, StudentMainActivity.class);
                startActivity(intent);
                break;
        }
        finish();
    }

    @Override
    public void hideTable() {
        ll_table.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess() {
        ll_success.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownEvent(EventMessage event) {
        if (event == null || event.getType() == null) return;
        switch (event.getType()) {
            case SEND_IMG://接收图片选择后发回来的图片
                List<String> imgPaths = (List<String>) event.getPayload();
                // Clearing and refilling keeps the list instance the adapter holds. A null payload
                // leaves the list empty, and the counter and grid are refreshed either way.
                selectedPhotos.clear();
                if (imgPaths != null) {

                    selectedPhotos.addAll(imgPaths);
                }
                imgNum.setText(String.format(getResources().getString(R.string.img_num), String.valueOf(selectedPhotos.size())));
                adapter.notifyDataSetChanged();
                break;

        }
    }

}
