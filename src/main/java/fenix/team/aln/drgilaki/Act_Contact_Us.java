/*
 * Shows contact details read from ClsSharedPreference and turns taps on them into outside actions:
 * an email chooser, the phone dialer, the Instagram app or web profile, and a browser link.
 * onCreate must run first, because it fills the text views and the email, instagram and facebook
 * fields that the click handlers read. ButterKnife.bind there sets the view fields and hooks up
 * the @OnClick handlers. Fonts come from the Calligraphy wrapper applied in attachBaseContext.
 */
package fenix.team.aln.drgilaki;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.component.ClsSharedPreference;
import fenix.team.aln.drgilaki.component.Global;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_Contact_Us extends AppCompatActivity {
    @BindView(R.id.tv_phone1)
    TextView tv_phone1;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.tv_about_us)
    TextView tv_about_us;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    ClsSharedPreference sharedPreference;
    Context contInst;
    String email;
    /**
     * These start empty so the length checks in the Instagram and Facebook handlers always have a
     * value, even before onCreate replaces it.
     */
    private String instagram = "" , facebook="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        contInst=this;
        sharedPreference = new ClsSharedPreference(contInst);
        ViewGroup.LayoutParams params = ivHeader.getLayoutParams();
        // The header height becomes half of what Global.getSizeScreen returns; for example, a
        // value of 1920 gives a header height of 960.
        params.height =Global.getSizeScreen(contInst)/2;
        ivHeader.setLayoutParams(params);
        tv_phone1.setText(sharedPreference.getTell1());
        tv_phone2.setText(sharedPreference.getTell2());
        tvEmail.setText(sharedPreference.getEmail_contact());
        // Kept apart from tvEmail so the email handler reads the stored address rather than the
        // view's text.
        email = sharedPreference.getEmail_contact();
        tvAdress.setText(sharedPreference.getAddress());
        tv_about_us.setText(sharedPreference.getAboutUs());
        instagram = sharedPreference.getInstagram();
        facebook = sharedPreference.getFacebook();
    }

    @OnClick(R.id.tv_send_email)
    public void tv_send_email() {
        if(email != null){
            String[] TO = {email};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            // If no activity can take the chooser, a long toast is shown instead of letting the
            // exception escape.
            try {
                startActivity(Intent.createChooser(emailIntent, "ارسال ایمیل ..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(contInst, "نرم افزار ارسال ایمیل یافت نشد.", Toast.LENGTH_LONG).show();
            }
        }
    }
    @OnClick({R.id.tv_call1,R.id.tv_phone1})
    public void tv_phone1(View v) {
        // The number comes from the text view that onCreate filled from tell1. That is why tapping
        // the number and tapping tv_call1 dial the same value.
        String phone1 = tv_phone1.getText().toString();
        if(phone1 != null){
            // ACTION_DIAL only opens the dialer with the number filled in; the user still starts
            // the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone1));
            startActivity(callIntent);
        }
    }
    @OnClick({R.id.tv_call2,R.id.tv_phone2})
    public void tv_phone2(View v) {
        String phone2 = tv_phone2.getText().toString();
        if(phone2 != null){
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone2));
            startActivity(callIntent);
        }
    }
    @OnClick(R.id.ivInstagram)
    public void ivInstagram() {
        // An empty handle shows a short toast and opens nothing.
        if(instagram.length() != 0){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://instagram.com/_u/" + instagram));
            // Limiting the intent to the Instagram app package opens the profile in that app. If
            // the app is not installed, the ActivityNotFoundException leads to the plain web
            // profile URL instead.
            intent.setPackage("com.instagram.android");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + instagram)));
            }
        }else {
            Toast.makeText(contInst, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.ivFaceBook)
    public void ivFaceBook() {
        // As for Instagram, an empty link shows a toast and opens nothing. Otherwise the toast is
        // shown before the browser intent starts.
        if (facebook.length() == 0) {
            Toast.makeText(contInst, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(contInst, "برای اتصال نیاز به vpn می باشد", Toast.LENGTH_SHORT).show();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebook));
        startActivity(browserIntent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @OnClick(R.id.ivBack)
    public void back(View v) {
        // Closes the screen directly, without the scale transition that onBackPressed adds.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the scale-in and scale-out animations replace the
        // default transition of the finishing activity.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
