/*
 * Feeds a view pager from a list of Ser_Slider entries: each page inflates a slider layout, binds
 * the adapter's view fields to it, shows a video overlay for video entries, loads the entry image
 * and sets a click handler. On click, the entry's type and then its action type pick what opens: a
 * video player, an external app or web page, a one-image viewer, or a training or course screen.
 */
package fenix.team.aln.drgilaki.slider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.Act_ShowPic_adpter;
import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.Act_VideoPlayer;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Ser_Slider;

import java.util.ArrayList;
import java.util.List;

public class ImageSlideAdapter extends PagerAdapter {
	@BindView(R.id.image_display_sa)
	ImageView mImageView;
	@BindView(R.id.rlVideoView)
	RelativeLayout rlVideoView;
	@BindView(R.id.rlClick)
	RelativeLayout rlClick;
	/**
	 * Used both as a Context and cast to Activity for transition animations, so it must be an
	 * Activity instance.
	 */
	Context activity;


	List<Ser_Slider> list_info;

	public ImageSlideAdapter(Context activity, List<Ser_Slider> list_info) {
		this.activity = activity;
		this.list_info = list_info;
	}

	@Override
	public int getCount() {
		return list_info.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public View instantiateItem(final ViewGroup container, final int position) {

		final View view;
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.view_slider, container, false);
		// Rebinds the shared fields to this page's views; they point at the newest page only, so
		// they are used within this call before another page is inflated.
		ButterKnife.bind(this, view);
		// Types other than "video" and "photo" leave the overlay at whatever the layout sets.
		if (list_info.get(position).getType().equals("video")) {
			rlVideoView.setVisibility(View.VISIBLE);
		} else if (list_info.get(position).getType().equals("photo")) {
			rlVideoView.setVisibility(View.GONE);
		}

		rlClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (list_info.get(position).getType().equals("video")) {

					// For video entries the value, not the img field, is joined to the image base
					// URL to form the stream address.
					String file_url = Global.URL_IMAGE + list_info.get(position).getValue();
					Intent i = new Intent(activity, Act_VideoPlayer.class);
					i.putExtra("file_name", file_url);
					i.putExtra("type", 1);
					i.putExtra("sound", 1);
					activity.startActivity(i);

				} else if (list_info.get(position).getType().equals("photo")) {

					if (list_info.get(position).getActiontype().equals("insta")) {


						Uri uri = Uri.parse("http://instagram.com/_u/" + list_info.get(position).getValue());
						Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

						// Restricting the intent to the app package makes startActivity throw
						// ActivityNotFoundException when the app is absent, which the catch turns
						// into a plain browser link to the same profile.
						likeIng.setPackage("com.instagram.android");

						try {
							activity.startActivity(likeIng);
							((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
						} catch (ActivityNotFoundException e) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://instagram.com/" + list_info.get(position).getValue())));
							((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
						}
					} else if (list_info.get(position).getActiontype().equals("player")) {
						// The viewer receives a one-element list holding the entry image, with
						// count 1 and position 1.
						ArrayList<String> item = new ArrayList<>();
						item.add(Global.URL_IMAGE + list_info.get(position).getImg());

						Intent i = new Intent(activity, Act_ShowPic_adpter.class);
						i.putExtra("img_count", 1);

						i.putExtra("img_position", 1);
						i.putStringArrayListExtra("img_url", item);
						activity.startActivity(i);

					} else if (list_info.get(position).getActiontype().equals("site")) {

						String url = list_info.get(position).getValue();
						if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
							url = "www." + url;
						}
						if (!url.startsWith("http://") && !url.startsWith("https://")) {
							url = "https://" + url;
						}
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						activity.startActivity(i);
						((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

					} else if (list_info.get(position).getActiontype().equals("telegram")) {
						String telegram_link = list_info.get(position).getValue();
						Intent telegram = new Intent(Intent.ACTION_VIEW);
						telegram.setData(Uri.parse("http://telegram.me/" + telegram_link));
						// Same app-first, browser-fallback pattern as the insta branch; the
						// transition runs after either start.
						telegram.setPackage("org.telegram.messenger");
						try {
							activity.startActivity(telegram);
						} catch (ActivityNotFoundException ex) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + telegram_link)));
						}
						((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
					} else if (list_info.get(position).getActiontype().equals("training")) {
						// Without a connection the click is silently ignored.
						if (Global.NetworkConnection()) {

							Intent i = new Intent(activity, Act_Train_Single.class);
							// Value must be a decimal integer id; otherwise parseInt throws
							// NumberFormatException.
							i.putExtra("id_training", Integer.parseInt(list_info.get(position).getValue()));
							i.putExtra("type_train", list_info.get(position).getSetting());
							activity.startActivity(i);
							((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
						}
					} else if (list_info.get(position).getActiontype().equals("course")) {
						if (Global.NetworkConnection()) {
							Intent i = new Intent(activity, Act_Course_Single.class);
							i.putExtra("id_course", Integer.parseInt(list_info.get(position).getValue()));
							activity.startActivity(i);
							((Activity) activity).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

						}
					}

				}
			}
		});

		// Loaded for every type, including video pages, into the field just bound above; the ALL
		// disk cache strategy stores both the source and resized images.
		Glide.with(activity)
				.load(Global.URL_IMAGE + list_info.get(position).getImg())
				.placeholder(R.drawable.ic_placholder_large)
				.crossFade()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(mImageView);

		container.addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that instantiateItem returned as the key.
		container.removeView((View) object);
	}
}
