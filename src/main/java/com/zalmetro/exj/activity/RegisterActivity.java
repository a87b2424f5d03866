/*
 * Registration profile screen: after sign-up the user sets a nickname, sex, birthday, an optional
 * inviter phone and an avatar, then login() posts them and opens MoldbabyActivity in a fresh task.
 * The avatar takes its own path first: updateUserIcon checks permissions, the selector dialog
 * starts either the camera or the gallery, onActivityResult compresses the chosen file, and
 * getAndUploadUserImage uploads it and keeps the server's filePath. login() reads the shared
 * fields sex, birthday and filePath, so each holds only what the listeners and callbacks last
 * wrote; avatar and birthday stay empty strings until an upload succeeds or a date is picked.
 * photoOutputFile must survive activity recreation while the camera is open, which is why it goes
 * through the saved-state hooks.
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
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.ProgressSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserIconBean;
import com.zalmetro.exj.network.requestbean.BaseInfoRequest;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.BitmapUtil;
import com.zalmetro.exj.utils.TimeUtil;
import com.zalmetro.exj.utils.UriUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;

public class RegisterActivity extends BaseActivity {
    /**
     * Fields filled by RegisterActivity_ViewBinding from the layout; its unbind sets them back to
     * null.
     */
    @BindView(R.id.male_group)
    RadioGroup maleGroup;
    @BindView(R.id.user_name)
    EditText userNameEt;
    @BindView(R.id.year)
    TextView yearTv;
    @BindView(R.id.month)
    TextView monthTv;
    @BindView(R.id.day)
    TextView dayTv;
    @BindView(R.id.user_icon)
    CircleImageView userIconImg;
    @BindView(R.id.inviter_phone)
    EditText inviterPhoneEt;
    /**
     * Date part of the picker result, written only by selectBrithDay's handler; the labels filled
     * in initView show today without touching it, so login sends an empty string unless a date was
     * picked.
     */
    private String birthday = "";
    /**
     * 1 for the man button, 2 for the women button, 3 for anything else; login sends whatever
     * value was set last.
     */
    private int sex;
    /**
     * Target file handed to the camera; read back in onActivityResult and carried through saved
     * state.
     */
    private File photoOutputFile;
    private final String originalName = "";
    /**
     * Server path of the last uploaded avatar, set in the upload success callback and sent by
     * login as the avatar.
     */
    private String filePath = "";
    /**
     * Request codes that let onActivityResult tell camera results from gallery results, so the two
     * must differ.
     */
    private final int REQUEST_CAMERA = 0x65;//相机
    private final int REQUEST_PHOTO = 0x66;//本地相册

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View view) {
        //已有邀请人(parentId)且非新用户时隐藏邀请人手机号输入框
        boolean isNew = getIntent().getBooleanExtra("isNew", false);
        // getSerializableExtra returns null when the caller sent no parentId, and that keeps the
        // inviter field visible.
        Long parentId = (Long) getIntent().getSerializableExtra("parentId");
        inviterPhoneEt.setVisibility((isNew || parentId == null) ? View.VISIBLE : View.GONE);
        sex = 3;//默认保密
        maleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.man:
                        //选择的是男
                        sex = 1;
                        break;
                    case R.id.women:
                        sex = 2;
                        break;
                    // Any other checked id, including -1 from a cleared group, falls back to 3.
                    default:
                        sex = 3;
                        break;
                }
            }
        });
        //当前年月日
        String nowDateTime = TimeUtil.getCurrentTime_Today();
        // Assumes TimeUtil returns a dash-separated date with year, month and day as the first
        // three parts; fewer parts would throw ArrayIndexOutOfBoundsException below.
        String[] split = nowDateTime.split("-");
        yearTv.setText(split[0] + "年");
        monthTv.setText(split[1] + "月");
        dayTv.setText(split[2] + "日");
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.back_to_login)
    public void backToLogin() {
        //返回登陆页面
        finish();
    }

    @OnClick(R.id.login)
    public void login() {
        // Built from the current state at click time; nothing is validated here, so the nickname
        // and inviter go out exactly as typed after trimming.
        BaseInfoRequest infoRequest = new BaseInfoRequest();
        infoRequest.setAvatar(filePath);
        infoRequest.setNickname(userNameEt.getText().toString().trim());
        //邀请人手机号
        infoRequest.setInviter(inviterPhoneEt.getText().toString().trim());
        infoRequest.setBirthday(birthday);
        infoRequest.setSex(sex);
        RetroFactory.getInstance().setBaseInfo(infoRequest)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        //个人信息设置成功->跳转MoldbabyActivity
                        Intent intent = new Intent();
                        // NEW_TASK plus CLEAR_TASK removes every activity in the current task, so
                        // Back from MoldbabyActivity cannot return to this screen or to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(RegisterActivity.this, MoldbabyActivity.class);
                        startActivity(intent);

                    }
                });

    }

    @OnClick(R.id.brithday)
    public void selectBrithDay() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns a date and a time separated by a space, in the same shape as
                // the bounds below; split[0] keeps only the date part.
                String[] split = time.split(" ");
                //得到 2022-02-02 部分
                String noHours = split[0];
                String[] ymd = noHours.split("-");

                yearTv.setText(ymd[0] + "年");
                monthTv.setText(ymd[1] + "月");
                dayTv.setText(ymd[2] + "日");
                birthday = noHours;
            }
        }, "1930-01-01 00:00", "2020-12-31 00:00");
        timeSelector.setTitle("");
        // YMD mode asks only for year, month and day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();

    }


    @OnClick(R.id.user_icon)
    public void updateUserIcon() {
        //权限
        String[] permission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Request code 200 ties this call to onRequestPermissionsResult; when the result is false
        // the method stops here and the dialog is opened from that callback instead.
        boolean mustPermissionGranted = AbAppUtil.requestPermissions(this, permission, 200);
        if (!mustPermissionGranted) {
            return;
        }
        showImageFromDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when the code is 200 and every entry in grantResults is granted;
        // in the other branch the user is sent to this app's system settings page.
        if (requestCode == 200 && AbAppUtil.hasAllPermissionsGranted(grantResults)) {
            showImageFromDialog();
        } else {
            // 缺少必须的权限，提示用户主动开启
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: scheme with this app's package name makes the settings intent open this
            // app's details page.
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        }
    }

    //调用->选择从相机还是从图库获取图片
    private void showImageFromDialog() {
        ImageFromSelectorDialog selrctorDialog = new ImageFromSelectorDialog();
        selrctorDialog.setImageFromListener(new DialogInterface.ImageFromSelectListener() {
            @Override
            public void onImageFromListener(int type) {
                // Type 1 starts the camera and 2 the gallery; the dialog is dismissed after either
                // choice, and any other type only dismisses it.
                if (type == 1) {
                    getImageFromCamera();
                } else if (type == 2) {
                    getImageFromPhoto();
                }
                selrctorDialog.dismiss();
            }
        });
        selrctorDialog.show(getSupportFragmentManager(), "imageFromSelect");
    }

    //从图库中获取
    private void getImageFromPhoto() {
        // ACTION_PICK on the external images collection lets the user choose a gallery image; the
        // result comes back under REQUEST_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String compressPath = "";
        // Only RESULT_CANCELED is filtered out; any other result code is treated as a usable
        // image.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // compress image before upload
            compressPath = BitmapUtil.compressImage(photoOutputFile.getPath());
            getAndUploadUserImage(new File(compressPath));
        } else if (requestCode == REQUEST_PHOTO) {
            Uri selected = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};

            // Asks the media provider for the file-path column of the picked item; compressPath
            // stays empty when the cursor has no first row.
            Cursor cursor = managedQuery(selected, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                compressPath = cursor.getString(columnIndex);
            }
            //新版系统和文档提供者不给文件路径：把图片复制到缓存目录
            if (compressPath == null || compressPath.isEmpty()) {
                // UriUtil.copyToCache is the fallback; a null from it ends the flow with a toast
                // and no upload.
                compressPath = UriUtil.copyToCache(selected);
            }
            if (compressPath == null) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // compress image before upload
            String path = BitmapUtil.compressImage(compressPath);
            getAndUploadUserImage(new File(path));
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
        // Restores whatever was saved, which is null if no photo had been started before the
        // activity was recreated.
        photoOutputFile = (File) savedInstanceState.getSerializable("photoOutputFile");
    }

    //从相机获取
    private void getImageFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The assignment inside the call sets photoOutputFile before the camera starts;
        // FileProvider turns that file into a content URI under the com.zalmetro.exj.fileprovider
        // authority, which has to match the app's declared provider.
        Uri outputFileUri = FileProvider.getUriForFile(this, "com.zalmetro.exj.fileprovider", photoOutputFile = UriUtil.getOutputMediaFile(UriUtil.MEDIA_TYPE_IMAGE));
        // With EXTRA_OUTPUT the camera writes the full image to that file, so onActivityResult
        // reads the file rather than the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);

    }

    private void getAndUploadUserImage(File file) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody images = RequestBody.create(MediaType.parse("image/png"), file);
        // The single form field is named file and carries the local file name.
        requestBody.addFormDataPart("file", file.getName(), images);
        // Only the parts list is passed to uploadUserIcon, not the built body.
        List<MultipartBody.Part> parts = requestBody.build().parts();
        // The same dialog goes to io_main and to ProgressSubscriber, and the error handler also
        // dismisses it explicitly.
        ProcessDialog dialog = new ProcessDialog();
        dialog.setMessage("正在上传头像...");
        dialog.setDarkBackGround(true);
        //进行文件上传
        RetroFactory.getInstance().uploadUserIcon(parts)
                .compose(RxSchedulers.io_main(this, dialog))
                .subscribeWith(new ProgressSubscriber<UserIconBean>(dialog) {
                    @Override
                    public void onHandleError(int errorType, String message) {
                        super.onHandleError(errorType, message);
                        dialog.dismiss();
                    }

                    @Override
                    public void onHandleSuccess(UserIconBean iconBean) {
                        //上传成功
                        if (!iconBean.getFilePath().isEmpty() && !iconBean.getOriginalName().isEmpty()) {
                            filePath = iconBean.getFilePath();
                            // Also writes the path into the application-wide user info, so other
                            // screens read the new avatar.
                            ExjApplication.getInstance().getUserInfoBean().setAvatar(filePath);
                            Glide.with(RegisterActivity.this)
                                    .load(NetConfig.imageUrl + iconBean.getFilePath())
                                    .placeholder(R.mipmap.user_defautl_icon)
                                    .into(userIconImg);
                        }

                    }
                });
    }

    @Override
    public void doBusiness() {

    }

}
