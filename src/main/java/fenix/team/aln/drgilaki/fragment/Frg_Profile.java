/*
 * Shows and edits the user's profile, fetched with the stored token. On creation it sizes the
 * views, then switches among loading, main, retry and no-network panels by the fetch result.
 * Picking a photo passes storage permission checks and a picker activity; onActivityResult
 * resolves the uri to a file path and uploads it as multipart, while ProgressRequestBody reports
 * progress back through the UploadCallbacks methods. The server path from the upload is kept in
 * ClsSharedPreference and sent with the name and family on submit, which then finishes the host
 * activity. Photo deletion, upload cancel and logout each confirm through one shared dialog field,
 * and the uploadingFile flag blocks a second pick while an upload runs.
 */
package fenix.team.aln.drgilaki.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import fenix.team.aln.drgilaki.Act_Main;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.ApiClient;
import fenix.team.aln.drgilaki.component.ApiInterface;
import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.ProgressRequestBody;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.dialog.Dialog_Import_Loader;
import fenix.team.aln.drgilaki.ser.Ser_Delete_ProfilePhoto;
import fenix.team.aln.drgilaki.ser.Ser_Update_User;
import fenix.team.aln.drgilaki.ser.Ser_Upload_profilephoto;
import fenix.team.aln.drgilaki.ser.Ser_User_Profile;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements ProgressRequestBody.UploadCallbacks so the upload body built in uploadFilePhoto can
 * call onProgressUpdate, onError and onFinish on this fragment while the file is sent.
 */
public class Frg_Profile extends Fragment implements ProgressRequestBody.UploadCallbacks {


    /**
     * Root view inflated in onCreateView; ButterKnife binds every annotated field below against
     * it.
     */
    private View v;
    /**
     * Host activity captured in onCreateView; every callback uses it for toasts, resources, the
     * isFinishing check and for finishing the screen.
     */
    private FragmentActivity contInst;

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.ivProfile_img)
    ImageView ivUser;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivProfile_bg)
    ImageView ivProfile_bg;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.tvDel)
    TextView tvDel;
    /**
     * rlNoWifi, rlLoading, rlRetry and rlMain are the four panels getInfo switches between; each
     * of its branches leaves exactly one of them visible.
     */
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    /**
     * rladd_pic and rldel_pic are the add and delete photo buttons; rldel_pic is shown only while
     * a profile photo path is known.
     */
    @BindView(R.id.rladd_pic)
    RelativeLayout rladd_pic;
    @BindView(R.id.rldel_pic)
    RelativeLayout rldel_pic;


    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;

    @BindView(R.id.tvOk)
    TextView tvsubmit;

    /**
     * Slide animations for the upload panel, built in onCreateView: one moves it up 120 pixels
     * into place when an upload starts, the other moves it down 120 pixels when the upload ends or
     * is cancelled.
     */
    private Animation animationGoTop;
    private Animation animationGoBottom;

    private ClsSharedPreference sharedPreference;
    private Call<Ser_User_Profile> callProfile;
    private Call<Ser_Update_User> call;
    private Call<Ser_Delete_ProfilePhoto> call_Delete;
    /**
     * One field holds whichever confirmation dialog was built last; the listeners dismiss through
     * this field, so they act on the dialog currently stored here.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private DbAdapter dbAdapter;


    /**
     * Request codes that tell the three permission answers apart in onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private final int PERMISSION_CAMERA = 3;

    /**
     * Uri from the last successful picker result, read from the result intent in onActivityResult.
     */
    private Uri myUriImage;

    /**
     * Kept so cancelUpload can cancel the running upload and onFailure can tell a cancel from a
     * real failure.
     */
    private Call<Ser_Upload_profilephoto> callMain;

    /**
     * Request code for the picker activity; onActivityResult only uploads results that carry this
     * code.
     */
    private static final int UPLOAD_PICTURE_INFO = 2;


    /**
     * True from the start of uploadFilePhoto until the response, failure or cancel path resets it;
     * getImageforUpload refuses to open the picker while it is set.
     */
    public boolean uploadingFile = false;


    public Frg_Profile() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view itself.
        v = inflater.inflate(R.layout.frg_profile, container, false);

        // Binding must come before setSize and getInfo, which both touch the bound views.
        ButterKnife.bind(this, v);

        contInst = getActivity();
        // The preferences wrapper needs contInst, so it is created after the activity is read.
        sharedPreference = new ClsSharedPreference(contInst);

        setSize();
        // Only enqueues the request; Retrofit delivers the callback on the main thread after
        // onCreateView returns, so the animations and dbAdapter built below exist by then.
        getInfo();

        animationGoTop = new TranslateAnimation(0, 0,
                120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0,
                0, 120);
        animationGoBottom.setDuration(500);

        dbAdapter = new DbAdapter(contInst);

        // Initial state from the cached photo path; an empty string means no photo, so the delete
        // button is hidden. A successful getInfo response overwrites this later.
        if ("".equals(sharedPreference.getPhotoProfile())) {
            rldel_pic.setVisibility(View.INVISIBLE);
        } else {
            rldel_pic.setVisibility(View.VISIBLE);
        }

        return v;
    }

    /**
     * Sizes views as fractions of Global.getSizeScreen. If it returned 1080, the avatar would be
     * 270 square, the add and delete buttons 180, the background 360, and llContent would get side
     * margins of 72 and a top margin of 120.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = ivUser.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 4;
        ivUser.setLayoutParams(params);

        ViewGroup.LayoutParams param = rldel_pic.getLayoutParams();
        param.height = Global.getSizeScreen(contInst) / 6;
        param.width = Global.getSizeScreen(contInst) / 6;
        rldel_pic.setLayoutParams(param);

        ViewGroup.LayoutParams param2 = rladd_pic.getLayoutParams();
        param2.height = Global.getSizeScreen(contInst) / 6;
        param2.width = Global.getSizeScreen(contInst) / 6;
        rladd_pic.setLayoutParams(param2);

        ViewGroup.LayoutParams params1 = ivProfile_bg.getLayoutParams();
        params1.height = Global.getSizeScreen(contInst) / 3;
        params1.width = Global.getSizeScreen(contInst) / 3;
        ivProfile_bg.setLayoutParams(params1);

        // llContent's layout params must be margin params for this cast; the side margins are both
        // width/15, and the bottom margin is zero.
        ViewGroup.MarginLayoutParams relativeParams2 = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
        relativeParams2.setMargins(Global.getSizeScreen(contInst) / 15, Global.getSizeScreen(contInst) / 9, Global.getSizeScreen(contInst) / 15, 0);
        llContent.setLayoutParams(relativeParams2);

    }

    /**
     * Fetches the profile and drives the four panels: loading while the request runs, main on
     * success, retry on a failed flag, empty body or network failure, and no-network when
     * Global.NetworkConnection is false. The retry buttons call this method again.
     */
    public void getInfo() {

        if (Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The call is kept in callProfile; the token is the only argument, so the server finds
            // the user from it.
            callProfile = apiService.getuserprofile(sharedPreference.getToken());

            callProfile.enqueue(new Callback<Ser_User_Profile>() {
                @Override
                public void onResponse(Call<Ser_User_Profile> call, Response<Ser_User_Profile> response) {


                    // Skips all UI work once the host activity is finishing, because its views and
                    // toasts are no longer wanted.
                    if (!contInst.isFinishing()) {
                        if (response != null && response.body() != null) {
                            // A success value of 1 is the only value that fills the form; any
                            // other value shows the server's message and the retry panel.
                            if (response.body().getSuccess() == 1) {
                                rlMain.setVisibility(View.VISIBLE);
                                rlNoWifi.setVisibility(View.GONE);
                                rlLoading.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.GONE);
                                // The empty-string prefix turns a null field into the text "null"
                                // instead of throwing.
                                edtName.setText("" + response.body().getUserDetail().getName());
                                edtLastName.setText("" + response.body().getUserDetail().getFamily());
                                edtPhone.setText("" + response.body().getUserDetail().getNumberPhone());
                                // The stored photo path is refreshed from the server, so the check
                                // in onCreateView sees the current value on the next visit.
                                sharedPreference.SetPhotProfile(response.body().getUserDetail().getImg());

                                // An empty image path means no photo: the default icon is shown
                                // and delete is hidden.
                                if ("".equals(response.body().getUserDetail().getImg())) {
                                    rldel_pic.setVisibility(View.INVISIBLE);
                                    ivUser.setImageResource(R.drawable.ic_profile_user);
                                } else {
                                    rldel_pic.setVisibility(View.VISIBLE);

                                    // Server images are addressed by prefixing Global.URL_IMAGE,
                                    // cropped to a circle, and cached on disk at every stage;
                                    // dontAnimate stops a fade from the placeholder.
                                    Glide.with(contInst).load(Global.URL_IMAGE + response.body().getUserDetail().getImg())
                                            .bitmapTransform(new CropCircleTransformation(contInst))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.ic_profile_user)
                                            .dontAnimate()
                                            .into(ivUser);
                                }

                            } else {
                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                rlNoWifi.setVisibility(View.GONE);
                                rlMain.setVisibility(View.GONE);
                                rlLoading.setVisibility(View.GONE);
                                rlRetry.setVisibility(View.VISIBLE);

                            }
                        } else {
                            Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                            rlNoWifi.setVisibility(View.GONE);
                            rlMain.setVisibility(View.GONE);
                            rlLoading.setVisibility(View.GONE);
                            rlRetry.setVisibility(View.VISIBLE);
                        }
                    }


                }

                // No isFinishing check here, unlike onResponse; the retry panel and a failure
                // toast are shown directly.
                @Override
                public void onFailure(Call<Ser_User_Profile> call, Throwable t) {
                    rlNoWifi.setVisibility(View.GONE);
                    rlMain.setVisibility(View.GONE);
                    rlLoading.setVisibility(View.GONE);
                    rlRetry.setVisibility(View.VISIBLE);

                    Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
        }


    }

    /**
     * Sends the edited name and family plus the path stored by the last upload or delete. While
     * the request runs, the spinner replaces the submit button so it cannot be tapped again.
     */
    public void setInfo(final String name, final String family) {

        if (Global.NetworkConnection()) {
            AVLoading.setVisibility(View.VISIBLE);
            tvsubmit.setVisibility(View.INVISIBLE);
            rlNoWifi.setVisibility(View.GONE);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            call = apiService.updateUser(sharedPreference.getToken(), name, family, sharedPreference.getPathFile());

            call.enqueue(new Callback<Ser_Update_User>() {
                @Override
                public void onResponse(Call<Ser_Update_User> call, Response<Ser_Update_User> response) {


                    if (!contInst.isFinishing()) {
                        if (response != null && response.body() != null) {

                            // On success the preferences take the new name and family, the
                            // uploaded path becomes the profile photo, and the host activity
                            // closes.
                            if (response.body().getSuccess() == 1) {
                                Toast.makeText(contInst, "ثبت گردید", Toast.LENGTH_SHORT).show();
                                sharedPreference.updateUser(name, family);
                                sharedPreference.SetPhotProfile(sharedPreference.getPathFile());
                                contInst.finish();

                            } else {

                                Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.retry), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                        }
                        // Restores the submit button after any handled response; on success the
                        // activity is already finishing, so this is harmless.
                        AVLoading.setVisibility(View.INVISIBLE);
                        tvsubmit.setVisibility(View.VISIBLE);
                    }


                }

                // Failure restores the submit button without checking isFinishing.
                @Override
                public void onFailure(Call<Ser_Update_User> call, Throwable t) {
                    AVLoading.setVisibility(View.INVISIBLE);
                    tvsubmit.setVisibility(View.VISIBLE);
                    Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(contInst, "لطفا وضعيت اينترنت را بررسي كنيد", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Validation runs before any request, so setInfo only ever receives non-empty name and family.
     */
    @OnClick(R.id.tvOk)
    public void tvsubmit(View v) {
        String name = edtName.getText().toString();
        String family = edtLastName.getText().toString();
        // The phone number is read and validated but not passed to setInfo.
        String phone = edtPhone.getText().toString();
        if (validate(name, family, phone)) {
            setInfo(name, family);
        }
    }

    @OnClick(R.id.tvDel)
    public void delete_photo(View v) {
        dialogCancelDelete();
    }

    /**
     * Both the avatar and the add text open the same permission-checked picker flow.
     */
    @OnClick({R.id.ivProfile_img, R.id.tv_add})
    public void photo_profile(View v) {
        getImageforUpload();
    }

    /**
     * Builds the delete confirmation: the positive listener dismisses and then calls Delete_Photo,
     * and the negative one only dismisses.
     */
    private void dialogCancelDelete() {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        Delete_Photo();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                    }
                });

        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Asks the server to remove the photo using the token. Each failure level, whether null
     * response, null body or a success other than 1, shows the same server-error toast.
     */
    private void Delete_Photo() {
        if (Global.NetworkConnection()) {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            call_Delete = apiService.Delete_Photo(sharedPreference.getToken());

            call_Delete.enqueue(new Callback<Ser_Delete_ProfilePhoto>() {
                @Override
                public void onResponse(Call<Ser_Delete_ProfilePhoto> call, Response<Ser_Delete_ProfilePhoto> response) {


                    if (!contInst.isFinishing()) {
                        if (response != null) {

                            if (response.body() != null) {

                                if (response.body().getSuccess() == 1) {
                                    // The returned img value is stored as both the photo path and
                                    // the upload path, so a later submit in setInfo sends it
                                    // instead of the removed file.
                                    sharedPreference.SetPhotProfile(response.body().getImg());
                                    sharedPreference.SetPathFile(response.body().getImg());
                                    Toast.makeText(contInst, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
                                    rldel_pic.setVisibility(View.INVISIBLE);
                                    ivUser.setImageResource(R.drawable.ic_profile_user);
                                } else {

                                    Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

                        }
                    }


                }

                @Override
                public void onFailure(Call<Ser_Delete_ProfilePhoto> call, Throwable t) {
                    Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(contInst, "اتصال اینترنت را بررسی کنید.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read permission is checked first, then write; if either is missing it is requested and
     * nothing else happens, so the user must tap again after granting. A camera request on API 23+
     * is sent without waiting for the answer, and the picker starts right away.
     */
    public void getImageforUpload() {
        if (!uploadingFile) {
            if (checkPermissionReadEx()) {
                // checkPermissionWriteEx also shows a toast when it returns false, before the
                // request dialog appears.
                if (checkPermissionWriteEx()) {
                    if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                    }
                    Intent intent = new Intent(contInst, Dialog_Import_Loader.class);
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult with this request code.
                    startActivityForResult(intent, UPLOAD_PICTURE_INFO);
                } else {
                    requestPermissionWriteEx();
                }
            } else {
                requestPermissionReadEx();
            }
        } else {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Expects a uri that getRealPathFromURI can resolve. Sets uploadingFile and shows the sliding
     * progress panel, then posts the token and file as multipart; every outcome clears the flag
     * and slides the panel away.
     */
    public void uploadFilePhoto(final Uri uri) {
        if (Global.NetworkConnection()) {
            Toast.makeText(contInst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
            // Resets the bar left by an earlier upload before the new one starts reporting.
            pv_uploadImage.setProgress(0);
            uploadingFile = true;
            rlBgUpload.setVisibility(View.VISIBLE);
            rl_upload.startAnimation(animationGoTop);


            // onActivityResult has checked that the uri resolves through MediaStore to a file path.
            File file = new File(getRealPathFromURI(contInst, uri));

            // Wraps the file so that, while it is written, progress goes to this fragment's
            // UploadCallbacks methods.
            RequestBody requestFile = new ProgressRequestBody(file, this);

            // The token goes as its own multipart part rather than a header, next to the file
            // part.
            RequestBody RequestBodytoken = RequestBody.create(MediaType.parse("multipart/form-data")
                    , sharedPreference.getToken());

            // The file part uses the form field name img and keeps the local file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            callMain = apiService.upload_photo(RequestBodytoken, body);

            callMain.enqueue(new Callback<Ser_Upload_profilephoto>() {
                @Override
                public void onResponse(Call<Ser_Upload_profilephoto> call, Response<Ser_Upload_profilephoto> response) {


                    if (!contInst.isFinishing()) {
                        if (response != null && response.body() != null) {

                            if (response.body().getSuccess() == 1) {

                                // The returned server path is only stored here; it reaches the
                                // profile when the user submits through setInfo.
                                sharedPreference.SetPathFile(response.body().getPathfile());
                                rldel_pic.setVisibility(View.VISIBLE);

                                // Shows the local uri directly instead of downloading the server
                                // copy, and bypasses both Glide caches so an image loaded earlier
                                // under the same uri is not shown.
                                Glide.with(contInst).load(uri)
                                        .bitmapTransform(new CropCircleTransformation(contInst))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.ic_profile_user)
                                        .dontAnimate()
                                        .into(ivUser);

                            } else {

                                Toast.makeText(contInst, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();

                        }
                        // Reset only inside the isFinishing guard, so a response arriving after
                        // the activity starts finishing leaves the flag set.
                        uploadingFile = false;
                        rlBgUpload.setVisibility(View.GONE);
                        rl_upload.startAnimation(animationGoBottom);
                    }


                }

                // Retrofit reports a cancelled call here too; isCanceled tells a cancelUpload from
                // a real failure, so each gets its own toast before the shared reset.
                @Override
                public void onFailure(Call<Ser_Upload_profilephoto> call, Throwable t) {
                    if (!callMain.isCanceled())
                        Toast.makeText(contInst, "" + contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(contInst, "آپلود متوقف شد", Toast.LENGTH_SHORT).show();
                    uploadingFile = false;
                    rlBgUpload.setVisibility(View.GONE);
                    rl_upload.startAnimation(animationGoBottom);
                }
            });
        } else {
            Toast.makeText(contInst, "" + getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Looks up the DATA column for a content uri, or null when there is none. The cursor is closed
     * in finally, whether the lookup returns or throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // No provider, no DATA column or no row gives null: the picture has no file path.
            int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The index test comes first, so moveToFirst runs only on a non-null cursor that has
            // the column; a column_index of -1 short-circuits straight to null.
            return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK, such as a cancelled picker, are ignored.
        if (resultCode == contInst.RESULT_OK) {
            myUriImage = data.getData();
            if (requestCode == UPLOAD_PICTURE_INFO) {

                // A picker can return OK without a uri, or with one that has no file path. The
                // user is then asked to pick another way.
                if (myUriImage != null && getRealPathFromURI(contInst, myUriImage) != null) {
                    // The path check runs before the upload flag and panel are touched, so an
                    // unusable pick leaves the upload state unchanged.
                    uploadFilePhoto(myUriImage);
                } else {
                    Toast.makeText(contInst, "روش دیگری را برای انتخاب عکس انتخاب نمایید.", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /*
     * check permisson Write External Storage
     * */
    private boolean checkPermissionWriteEx() {

        // Returns true only when write access is granted; on refusal it also shows a toast telling
        // the user the permission is needed.
        boolean statepermission = false;

        int result = ContextCompat.checkSelfPermission(contInst, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            statepermission = true;
        } else {
            Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
        }
        return statepermission;
    }

    /*
     * check permisson read External Storage
     * */
    private boolean checkPermissionReadEx() {

        // Unlike the write check, this shows no message; getImageforUpload goes straight to the
        // request.
        int result = ContextCompat.checkSelfPermission(contInst, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * request permisson Write External Storage
     * */
    // Asked through the fragment, so the answer reaches onRequestPermissionsResult below.
    private void requestPermissionWriteEx() {
        requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Also asked through the fragment, so the read answer comes back under
     * PERMISSION_READ_REQUEST_CODE.
     */
    private void requestPermissionReadEx() {
        requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Each answer only shows a toast; no picker is opened, so the user taps the photo again. An
     * empty grantResults, as when the request is interrupted, counts as refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                // Only the first result is read, because each request asks for a single
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();

                }
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();

                }
                break;

            case PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }

    /**
     * Maps a 0–100 percentage onto the progress view's 0–1 range: 45 becomes 0.45f and the label
     * shows "45%".
     */
    @Override
    public void onProgressUpdate(int percentage) {
        pv_uploadImage.setProgress(percentage / 100.0f);
        tv_progress_percentage.setText(percentage + "%");
    }

    @Override
    public void onError() {

    }

    /**
     * Fills the bar when the body has been fully written, even if the last percentage report was
     * below 100.
     */
    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(1f);
    }

    /**
     * Cancels the call and resets the flag and panel at once; Retrofit then calls onFailure with
     * isCanceled true, which shows the stopped toast and runs the same reset again.
     */
    private void cancelUpload() {
        callMain.cancel();
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    /**
     * Same confirm pattern as the delete dialog: the positive listener dismisses and then cancels
     * the upload, and the negative one only dismisses.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        cancelUpload();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                    }
                });

        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    @OnClick(R.id.tvExit)
    public void tvExit(View view) {
        showdialog();
    }

    /**
     * Logout confirmation. The positive action empties the files, course and train tables, clears
     * the stored user, and starts Act_Main in a fresh task; the negative action only dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter is opened just for the three deletes and closed before the
                        // user is logged out.
                        dbAdapter.open();
                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                        dbAdapter.DELETE_ALL_DATA_TABLE("course");
                        dbAdapter.DELETE_ALL_DATA_TABLE("train");
                        dbAdapter.close();
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(contInst, Act_Main.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so
                        // Back cannot return to a logged-in screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
                        contInst.finish();
                        // Must follow finish so the scale animations replace the default exit
                        // transition.
                        contInst.overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                    }
                });

        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Both the no-network and retry panels reload the profile through the same getInfo path.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Checks name, then family, then phone, and reports only the first empty field in a snackbar
     * anchored to the activity's root view. Whitespace-only text is not empty here, so "  "
     * passes.
     */
    private boolean validate(String name, String family, String phone) {
        boolean valid = true;

        if (name.isEmpty()) {
            Snackbar.make(contInst.findViewById(R.id.root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            valid = false;
        } else if (family.isEmpty()) {
            Snackbar.make(contInst.findViewById(R.id.root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            valid = false;

        } else if (phone.isEmpty()) {
            Snackbar.make(contInst.findViewById(R.id.root), "شماره تلفن خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }


}
