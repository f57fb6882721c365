/*
 * Runs the school verification screen: the user picks a school, photographs up to three proofs of
 * education and submits them. Each photo comes from the camera, is uploaded at once by
 * ImageUploader, and is tracked in two structures: pics, the local paths shown in the grid in
 * order and ending with an empty add slot, and pageUrls, which maps each local path to its
 * uploaded URL. The school comes either from the stored user profile or from SchoolListActivity,
 * whose result arrives in onActivityResult under request 1002. Saving gathers the uploaded URLs in
 * grid order and posts them with the college id. On success it reveals the success panel and posts
 * SchoolAuthSuccessEvent on EventBus.
 */
package cn.lannenia.maybe.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.moyu.chat.R;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.SchoolItem;
import cn.lannenia.maybe.bean.SchoolUploadBody;
import cn.lannenia.maybe.main.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lib.core.common.net.error.ApiError;
import lib.core.common.CameraUtils;
import lib.common.util.DisplayUtils;
import app.core.common.permission.PermissionCallback;
import lib.core.common.PermissionUtils;
import lib.core.common.PhotoPathUtils;
import lib.core.common.toast.ToastUtils;
import core.kit.common.network.api.ApiClient;
import lib.core.common.json.JsonUtils;
import app.core.base.mvp.presenter.NetworkPresenter;
import app.core.common.net.request.TypeRequest;
import lib.core.common.net.callback.ResponseCallback;
import d.c.e.i.ConfirmDialog;
import lib.core.app.dialog.DialogClickListener;
import lib.core.app.event.SchoolAuthSuccessEvent;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import lib.core.app.upload.ImageUploader;
import lib.core.app.upload.UploadCallback;
import lib.core.app.upload.UploadResult;
import app.core.main.account.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives child-view clicks from the photo grid, for the add slot and the delete icon.
 */
public class SchoolAuthActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.btn_back)
    public IconButtonTextView btnBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R.id.tv_ignore)
    public TextView tvIgnore;
    @BindView(R.id.tv_current_page)
    public TextView tvCurrentPage;
    @BindView(R.id.rv_pics)
    public RecyclerView rvPics;
    @BindView(R.id.cl_success_container)
    public ViewGroup clSuccessContainer;
    public Unbinder unbinder;
    /**
     * True when opened with the "ignore" extra; the screen then hides back, shows the skip
     * control, ignores the back key and goes on to MainActivity when closed.
     */
    public boolean ignored;

    /**
     * Side length in pixels of each square grid cell, also used as the grid's height so it shows a
     * single row.
     */
    public int picSize;
    public PicAdapter picAdapter;
    /**
     * Local photo paths in display order, ending with an empty string that is the add slot; it is
     * the adapter's data list, so changes need notifyDataSetChanged.
     */
    public List<String> pics;
    /**
     * Uploaded URL for each local path, filled only when an upload succeeds; a path absent here is
     * still uploading or failed.
     */
    public Map<String, String> pageUrls;
    /**
     * Set when an upload starts and cleared when any upload finishes; save uses it only to choose
     * which toast to show.
     */
    public boolean uploading = false;
    public SchoolItem school;

    /**
     * Returns false without opening the screen when UserManager reports role 2; otherwise launches
     * it and returns true.
     */
    public static boolean start(Context context, boolean ignore) {
        if (UserManager.getRole() == 2) return false;
        Intent intent = new Intent(context, SchoolAuthActivity.class);
        intent.putExtra("ignore", ignore);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_auth);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void initViews() {
        ignored = getIntent().getBooleanExtra("ignore", false);
        if (ignored) {
            btnBack.setVisibility(View.GONE);
            tvIgnore.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            tvIgnore.setVisibility(View.GONE);
        }
        // Three cells share the width left after 70dp of padding and gaps: on a 1080px screen at
        // density 3, 70dp is 210px, so each cell is (1080 - 210) / 3 = 290px.
        picSize = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 70.0F)) / 3;
        tvTitle.setText("学校认证");
        pics = new ArrayList<>(5);
        pageUrls = new HashMap<>();
        // The single empty entry is the add slot; addPic fills the last slot and appends a new
        // empty one.
        pics.add("");
        rvPics.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        // The grid is fixed at one cell high, so the three cells fill exactly one row.
        ViewGroup.LayoutParams layoutParams = rvPics.getLayoutParams();
        layoutParams.height = picSize;
        rvPics.setLayoutParams(layoutParams);
        picAdapter = new PicAdapter(R.layout.list_item_pic, pics);
        picAdapter.setOnItemChildClickListener(this);
        rvPics.setAdapter(picAdapter);
        // Prefills the school from the logged-in user's college when it has a name; otherwise
        // school stays null and save asks the user to pick one.
        if (UserManager.getUserInfo() != null && UserManager.getUserInfo().college != null && !TextUtils.isEmpty(UserManager.getUserInfo().college.name)) {
            school = new SchoolItem();
            school.id = UserManager.getUserInfo().college.id;
            school.name = UserManager.getUserInfo().college.name;
            tvSchoolName.setText(school.name);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_ignore, R.id.tv_school_name, R.id.tv_school, R.id.tv_save, R.id.tv_return})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.tv_return:
            case R.id.tv_ignore:
                // In skip mode, leaving by any of these three controls continues to MainActivity;
                // otherwise the screen simply closes.
                finish();
                if (ignored) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.tv_school_name:
            case R.id.tv_school:
                // Request code 1002 brings the chosen SchoolItem back through onActivityResult.
                SchoolListActivity.start(activity, 1002);
                break;
            case R.id.tv_save:
                // Only photos whose upload has succeeded count; the school check still runs first,
                // so a missing school is reported even when photos exist.
                List<String> urls = collectUploadedUrls();
                // An id of 0 is treated as no school chosen.
                if (school == null || school.id == 0) {
                    ToastUtils.show(activity, "请选择您的学校");
                    return;
                }
                if (urls.isEmpty()) {
                    // With no uploaded URL yet, the toast says whether to wait for an upload in
                    // progress or to add a photo.
                    if (uploading) {
                        ToastUtils.show(activity, "请耐心等待图片上传");
                    } else {
                        ToastUtils.show(activity, "请上传至少一张可证明你教育背景的图片");
                    }
                    return;
                }
                submitSchoolAuth(urls);
                break;
        }
    }

    public final void showSuccessContainer() {
        clSuccessContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Binds each entry of pics to a square cell: an empty string draws the add slot, any other
     * string a photo that can be deleted.
     */
    public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.addOnClickListener(R.id.iv_pic);
            helper.addOnClickListener(R.id.iv_delete);
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            layoutParams.width = picSize;
            layoutParams.height = picSize;
            helper.itemView.setLayoutParams(layoutParams);
            NetImageView netImageView = helper.getView(R.id.iv_pic);
            // setGone shows the view when its flag is true, so the add slot shows iv_add and hides
            // iv_delete, and a photo does the reverse.
            if (TextUtils.isEmpty(item)) {
                netImageView.setImageResource(R.drawable.shape_edf1ff_r10);
                netImageView.setScaleType(ImageView.ScaleType.CENTER);
                helper.setGone(R.id.iv_add, true);
                helper.setGone(R.id.iv_delete, false);
            } else {
                netImageView.load(item);
                netImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setGone(R.id.iv_add, false);
                helper.setGone(R.id.iv_delete, true);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the grid at three cells: with three photos pics holds four entries, so the
            // trailing add slot is not drawn and no fourth photo can be started.
            return Math.min(pics.size(), 3);
        }
    }

    /**
     * Opens the camera with request 1001 once CAMERA is granted; on a first refusal it asks again
     * with a rationale, and on a second refusal offers a dialog that opens the app's settings
     * page.
     */
    public void requestCameraPermission() {
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                super.onResult(granted);
                if (granted) {
                    CameraUtils.openCamera(SchoolAuthActivity.this, 1001);
                } else {
                    PermissionUtils.requestPermissionsWithRationale(SchoolAuthActivity.this, new PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                CameraUtils.openCamera(SchoolAuthActivity.this, 1001);
                            } else {
                                ConfirmDialog dialog = new ConfirmDialog(activity);
                                dialog.setMessage("请开启相机权限");
                                dialog.setConfirmText("去设置");
                                dialog.setClickListener(new DialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        PermissionUtils.openAppSettings(activity);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }, Manifest.permission.CAMERA);
                }
            }
        }, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a dismissed camera or school list leaves
        // the state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // Each capture has its own file, its path kept under "take_photo", and that path
                // is its key.
                addPic(PhotoPathUtils.getPhotoPath("take_photo"));
            } else if (requestCode == 1002 && data != null) {
                // SchoolListActivity puts the chosen item under "school".
                SchoolItem item = (SchoolItem) data.getSerializableExtra("school");
                tvSchoolName.setText(item.name);
                school = item;
            }
        }
    }

    /**
     * Starts the upload and at once shows the local file, so the photo appears before its URL
     * exists. Example: pics [""] becomes ["p1", ""] and the counter reads 1/3.
     */
    public final void addPic(String picPath) {
        // The add slot normally keeps pics non-empty; an empty list has no slot to fill, so
        // nothing is uploaded.
        if (pics.size() <= 0) {
            return;
        }
        uploading = true;
        ImageUploader.upload(activity, picPath, new UploadCallback() {
            @Override
            public void onSuccess(UploadResult result) {
                uploading = false;
                // The URL is keyed by the local path, which is how collectUploadedUrls and
                // deletion find it.
                pageUrls.put(picPath, result.url);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed upload leaves no entry in pageUrls, so the photo stays visible but is
                // not submitted.
                uploading = false;
            }
        });
        // Fills the current add slot with the path and appends a fresh empty slot.
        pics.set(pics.size() - 1, picPath);
        pics.add("");
        picAdapter.notifyDataSetChanged();
        // The counter leaves out the trailing add slot.
        tvCurrentPage.setText((pics.size() - 1) + "/" + 3);
    }

    @Override
    public void onBackPressed() {
        // In skip mode the back key does nothing, so the user must leave through the skip control,
        // which leads to MainActivity.
        if (!ignored) {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_pic:
                String url = pics.get(position);
                // Only the empty add slot opens the camera; tapping an existing photo does
                // nothing.
                if (TextUtils.isEmpty(url)) {
                    requestCameraPermission();
                }
                break;
            case R.id.iv_delete:
                // Removing the path from pics and pageUrls drops it from submission; an upload
                // still running may later put its URL back in pageUrls, but collectUploadedUrls
                // walks pics only, so it is never sent. Example: deleting position 0 of ["a", "b",
                // ""] gives ["b", ""] and 1/3.
                String removedUrl = pics.remove(position);
                pageUrls.remove(removedUrl);
                adapter.notifyDataSetChanged();
                tvCurrentPage.setText((pics.size() - 1) + "/3");
                break;
        }
    }

    /**
     * 收集已上传的图片
     */
    public final List<String> collectUploadedUrls() {
        // Walks pics in grid order, so the URLs keep the order of the photos; entries without a
        // non-empty uploaded URL, such as photos still uploading, are skipped.
        List<String> temp = new ArrayList<>();
        for (String pic : pics) {
            if (pageUrls.containsKey(pic) && !TextUtils.isEmpty(pageUrls.get(pic))) {
                temp.add(pageUrls.get(pic));
            }
        }
        return temp;
    }

    /**
     * Sends the uid as request parameters and a JSON body of college_id and image URLs to
     * SCHOOL_AUTH_URL; school must be non-null here, which onViewClicked checks before calling.
     */
    public final void submitSchoolAuth(List<String> urls) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("uid", UserManager.getUid());
        Map<String, Object> param = builder.build(this);
        SchoolUploadBody body = new SchoolUploadBody();
        body.college_id = school.id;
        body.images = urls;
        String json = JsonUtils.toJson(body);
        String url = ApiUrls.SCHOOL_AUTH_URL;
        new NetworkPresenter(this, this)
                .request(ApiClient.getInstance().post(url, json, param, new TypeRequest(String.class)),
                        new ResponseCallback<String>() {
                            @Override
                            public void onError(ApiError error) {
                                super.onError(error);
                                // Shows the server's message when there is one, otherwise a
                                // generic failure text.
                                ToastUtils.show(activity, TextUtils.isEmpty(error.getMessage()) ? "上传失败" : error.getMessage());
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                ToastUtils.show(activity, "上传成功");
                                // Reveals the success panel over the form and posts
                                // SchoolAuthSuccessEvent for any EventBus subscribers.
                                showSuccessContainer();
                                EventBus.getDefault().post(new SchoolAuthSuccessEvent());
                            }
                        });
    }
}
