/*
 * A full-screen image viewer that pages through images with a ViewPager and a circle page
 * indicator. The image list and starting position come from intent extras. A SlideAdapter renders
 * the pages, and the indicator is attached to the pager once the adapter and current item are set.
 * Page changes reach an empty listener, so paging changes no state here.
 */
package fenix.team.aln.drgilaki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fenix.team.aln.drgilaki.adapter.SlideAdapter;
import fenix.team.aln.drgilaki.component.Dialog_Custom;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.slider.CirclePageIndicatorr;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Act_ShowPic_adpter extends AppCompatActivity {
    private Context contInst;
    private Animation animationGoTop;
    private Animation animationGoBottom;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator_tmain)
    CirclePageIndicatorr indicator_tmain;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    private int img_position;
    private List<String> img_list;
    private List<String> description_list;
    private int id_gallery;
    private int type_gallery;
    private DbAdapter dbInst;
    private Dialog_Custom Dialog_CustomeInst;
    private int img_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpic);
        ButterKnife.bind(this);
        contInst = this;
        dbInst = new DbAdapter(contInst);
        // Reads img_count and img_position, both defaulting to 0, and the image list from the
        // string-array-list extra img_url.
        Intent intent = getIntent();
        img_count = intent.getIntExtra("img_count", 0);
        img_position = intent.getIntExtra("img_position", 0);
        img_list = intent.getStringArrayListExtra("img_url");
        // The image list is passed to the slider together with the description list field.
        initSlider(img_list, description_list);
        // A 300 ms move up by 180 pixels, and a matching move back down.
        animationGoTop = new TranslateAnimation(0, 0, 0, -180);
        animationGoTop.setDuration(300);
        animationGoBottom = new TranslateAnimation(0, 0, -180, 0);
        animationGoBottom.setDuration(300);
    }


    private void initSlider(List<String> img_list, List<String> description_list) {

        // Page-change callbacks go to the indicator's listener, which is the empty
        // PageChangeListener below.
        indicator_tmain.setOnPageChangeListener(new PageChangeListener());
        pager.setAdapter(new SlideAdapter(contInst, img_list, description_list));
        // Jumps to the requested image before the indicator is linked to the pager.
        pager.setCurrentItem(img_position);
        indicator_tmain.setViewPager(pager);
    }


    @Override
    public void onBackPressed() {
        // System back uses the scale transition, while the back icon below only calls finish.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @OnClick(R.id.ivback)
    public void ivback() {
        finish();
    }


    /**
     * Every callback is empty, so paging does nothing beyond what the pager and indicator do
     * themselves.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
