/*
 * Lets the user take an image from a gallery picker or from the camera, and hands its Uri back to
 * the caller as the activity result. Each button starts a child activity for result under its own
 * request code. onActivityResult matches that code and the child's result, sets this activity's
 * result and then finishes in every case. For the camera path, a MediaStore row is created first
 * so the camera can write into it. That row's Uri, kept in cameraUri, becomes the result.
 */
package fenix.team.aln.drgilaki.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Photo source chooser started for result by Frg_Profile. It answers RESULT_OK with the picked or
 * taken image as the result's data Uri, and RESULT_CANCELED when nothing was chosen.
 */
public class Dialog_Import_Loader extends AppCompatActivity {

    /**
     * Request codes that tell the two child results apart in onActivityResult; they only have to
     * differ from each other.
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * The MediaStore row the camera writes into. Frg_Profile reads the file path of the Uri from
     * MediaStore, so the photo must be a MediaStore image.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Scale animation for the opening; the same pair is replayed right after finish so closing
        // looks the same.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_import_loader);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvGallery)
    public void tvGallery(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // ACTION_GET_CONTENT with an image MIME type lets any app that offers images answer, and
        // the chosen Uri comes back as the returned Intent's data.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @OnClick(R.id.tvCamera)
    public void tvCamera(View view) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "profile");
        // insert creates an empty image row and returns its Uri; passing it as EXTRA_OUTPUT makes
        // the camera app write the photo into that row instead of returning it in the result
        // Intent.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent result = new Intent();
        // The gallery branch needs data != null because the picked Uri arrives inside the returned
        // Intent. The camera branch does not check data, since the image was written to cameraUri.
        if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY && data != null) {
            result.setData(data.getData());
            setResult(RESULT_OK, result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            result.setData(cameraUri);
            setResult(RESULT_OK, result);
        } else {
            // An unused camera row would show up as an empty picture in the gallery.
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            // setResult with only a code sends no data, so the caller receives a null Intent on
            // cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
        // Must follow finish so the closing transition uses the scale animation instead of the
        // default one.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
