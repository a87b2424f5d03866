/*
 * Shows the signed-in user's avatar, username, nickname and sex from the application-wide user
 * info bean, and lets the user change the sex, nickname and avatar. A sex change goes from
 * SexSelectorDialog to a server call, and only a successful reply updates both the label and the
 * shared bean. Nickname editing is handed to NickNameActivity, and the new name is read back in
 * onActivityResult under request code 1000. An avatar change first asks for camera and storage
 * permission, then lets the user choose camera or gallery. The chosen image is compressed and
 * uploaded as multipart form data, and the returned path is stored in the shared bean.
 */
package com.zalmetro.exj.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.ImageFromSelectorDialog;
import com.zalmetro.exj.dialog.ProcessDialog;
import com.zalmetro.exj.dialog.SexSelectorDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.ProgressSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserIconBean;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.BitmapUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.utils.UriUtil;
import com.zalmetro.exj.view.HeadView2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPersonInfoActivity extends BaseActivity {
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    TextView userSex;

    @BindView(R.id.headview)
    HeadView2 headView2;

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_person_info;
    }

    @Override
    public void initView(View v) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        String icon = ExjApplication.getInstance().getUserInfoBean().getAvatar();
        StringBuilder url = new StringBuilder();
        if (icon == null) {
            userIcon.setImageResource(R.mipmap.user_icon_placeholder);
        } else {
            if (!icon.contains("http://") && !icon.contains("https://")) {
                url.append(NetConfig.imageUrl);
            }
            url.append(icon);
            Glide.with(this)
                    .load(url.toString())
                    .into(userIcon);
        }
        userId.setText(ExjApplication.getInstance().getUserInfoBean().getUsername());
        userName.setText(ExjApplication.getInstance().getUserInfoBean().getNickname());

        showSex(ExjApplication.getInstance().getUserInfoBean().getSex());
    }

    /**
     * Maps 1 to male and 2 to female. Every other value, including 0, gets the undisclosed label.
     * changeSex calls this again after a successful server update, so the label follows the same
     * mapping.
     */
    private void showSex(int sex) {
        if (sex == 1) {
            userSex.setText("男");
        } else if (sex == 2) {
            userSex.setText("女");
        } else {
            userSex.setText("保密");
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.user_sex)
    public void changeUserSex() {
        // Stored in the field rather than a local so that the asynchronous success callback in
        // changeSex can dismiss it. The selector reports the chosen sex through the same listener
        // type used for picking an image source.
        dialog = new SexSelectorDialog();
        dialog.setImageFromListener(new DialogInterface.ImageFromSelectListener() {
            @Override
            public void onImageFromListener(int from) {
                changeSex(from);
            }
        });
        dialog.show(getSupportFragmentManager(), "sexDialog");
    }

    private void changeSex(int sex) {
        // The label, the shared bean and the dialog are touched only in the success callback, so
        // they change only after the server has accepted the new value.
        RetroFactory.getInstance().editSex(sex).compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object t) {
                        showSex(sex);
                        ExjApplication.getInstance().getUserInfoBean().setSex(sex);
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.user_name)
    public void changeUserName() {
        Intent intent = new Intent(this, NickNameActivity.class);
        // The current nickname goes out under "nickName", and the edited value comes back under
        // the same key in the request-code-1000 branch of onActivityResult.
        intent.putExtra("nickName", ExjApplication.getInstance().getUserInfoBean().getNickname());
        startActivityForResult(intent, 1000);
    }

    @OnClick(R.id.change_user_icon)
    public void changeUserIcon() {
        // When this call returns true the source dialog opens at once. Request code 200 links the
        // system's permission answer to onRequestPermissionsResult.
        if (AbAppUtil.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 200)) {
            showImageFromDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a code-200 result with all permissions granted opens the image source dialog. Any
        // other outcome shows a long toast and opens this app's system settings page, addressed by
        // a "package:" URI.
        if (requestCode == 200 && AbAppUtil.hasAllPermissionsGranted(grantResults)) {
            showImageFromDialog();
        } else {
            Toast.makeText(EditPersonInfoActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    private void showImageFromDialog() {
        // This is a local dialog, separate from the sex dialog field. Choice 1 starts the camera
        // and choice 2 opens the gallery. The dialog is dismissed whatever value arrives.
        ImageFromSelectorDialog dialog = new ImageFromSelectorDialog();
        dialog.setImageFromListener(new DialogInterface.ImageFromSelectListener() {
            @Override
            public void onImageFromListener(int from) {
                if (from == 1) {
                    getImageFromCamera();
                } else if (from == 2) {
                    getImageFromPhoto();
                }
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "imageFromSelect");
    }

    private void getImageFromPhoto() {
        // Picking from the external images collection returns a content URI in the result intent,
        // which the REQUEST_PHOTO branch resolves to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * The file the camera writes into. It is assigned in getImageFromCamera and read when
     * REQUEST_CAMERA returns.
     */
    private File photoOutputFile;
    private final int REQUEST_CAMERA = 101;
    private final int REQUEST_PHOTO = 102;
    private final String filePath = "";
    private final String originalName = "";
    private SexSelectorDialog dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except a cancel is handled, and the request code chooses the branch:
        // camera, gallery, or the nickname screen (1000).
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera wrote to photoOutputFile through EXTRA_OUTPUT, so the upload starts
                // from that path instead of the result intent. compressImage returns the path of
                // the compressed copy, and that copy is what gets uploaded.
                String compressImagePath = BitmapUtil.compressImage(photoOutputFile.getPath());
                File compressImageFile = new File(compressImagePath);
                getAndUploadUserImage(compressImageFile);//压缩后上传
            } else if (requestCode == REQUEST_PHOTO) {
                Uri photoUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Reads the DATA column for the picked URI. A cursor with no rows gives a null
                // path, which then falls through to the cache copy below.
                Cursor cursor = managedQuery(photoUri, proj, null,
                        null, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
                //新版系统和文档提供者不给文件路径：把图片复制到缓存目录
                if (path == null || path.isEmpty()) {
                    path = UriUtil.copyToCache(photoUri);
                }
                // When both the column lookup and the cache copy give no path, the user gets a
                // toast and nothing is uploaded.
                if (path == null) {
                    ToastUtil.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                String compressImagePath = BitmapUtil.compressImage(path);
                File compressImageFile = new File(compressImagePath);
                getAndUploadUserImage(compressImageFile);//压缩后上传
            } else if (requestCode == 1000) {
                // Both the visible label and the shared user info take the edited name from the
                // result intent.
                String nickName = data.getStringExtra("nickName");
                userName.setText(nickName);
                ExjApplication.getInstance().getUserInfoBean().setNickname(nickName);
            }
        }
    }

    //相机返回前本页可能被系统重建，拍照输出文件随状态保存
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoOutputFile", photoOutputFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the file saved in onSaveInstanceState, so the REQUEST_CAMERA branch can still
        // find the photo after the activity is recreated.
        photoOutputFile = (File) savedInstanceState.getSerializable("photoOutputFile");
    }

    private void getImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The assignment inside the argument stores the new output file in photoOutputFile before
        // the FileProvider URI is built for it. The authority string has to match the provider the
        // app declares.
        Uri photoUri = FileProvider.getUriForFile(this, "com.zalmetro.exj.fileprovider",
                photoOutputFile = UriUtil.getOutputMediaFile(UriUtil.MEDIA_TYPE_IMAGE));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void getAndUploadUserImage(File imageFile) {
        // Builds a single form part named "file", using the file's own name and an image/png media
        // type. Only the list of parts is passed to changeUserIcon.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), imageFile);
        builder.addFormDataPart("file", imageFile.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();

        // The progress dialog is handed to both io_main and the subscriber. The error callback
        // also dismisses it itself after showing the server message.
        ProcessDialog processDialog = new ProcessDialog();
        processDialog.setMessage("正在上传头像...");
        processDialog.setDarkBackGround(true);

        RetroFactory.getInstance().changeUserIcon(parts)
                .compose(RxSchedulers.io_main(this, processDialog))
                .subscribeWith(new ProgressSubscriber<UserIconBean>(processDialog) {
                    @Override
                    public void onHandleSuccess(UserIconBean userIconBean) {
                        // A reply with an empty file path or an empty original name is ignored, so
                        // the old avatar stays in the bean and on screen.
                        if (userIconBean.getFilePath().isEmpty() || userIconBean.getOriginalName().isEmpty()) {
                            return;
                        }
                        ExjApplication.getInstance().getUserInfoBean().setAvatar(userIconBean.getFilePath());
                        // Here the returned path always gets NetConfig.imageUrl in front, unlike
                        // initView, which first checks for an http or https scheme.
                        Glide.with(EditPersonInfoActivity.this).load(NetConfig.imageUrl + userIconBean.getFilePath())
                                .placeholder(R.mipmap.user_defautl_icon)
                                .into(userIcon);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        ToastUtil.makeText(EditPersonInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        processDialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not anything changed. The header back
        // button calls finish() directly and does not set it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
