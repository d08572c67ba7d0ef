/*
 * Feeds a ViewPager with banner images. It reports a fixed count of 5,000,000 pages and maps each
 * page position onto the banner list by modulo, so the banners repeat. Each page is a new
 * ImageView loaded with its banner's image. A tap either fetches a study's detail and opens the
 * video player, opens the report list for the name "F060", or opens the banner URL in a web view.
 * The network call reads username and accessKey from SPUtils and is skipped when the network is
 * unavailable. It acts only on a non-empty reply whose resCode is "0" and whose obj is non-empty.
 */
package info.jalnoria.taurus.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.BannerImgEntity;
import info.jalnoria.taurus.entity.study.LookResult;
import info.jalnoria.taurus.entity.study.StudyDetail;
import info.jalnoria.taurus.entity.study.StudyDetailNew;
import info.jalnoria.taurus.ui.activity.report.ReportListActivity;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayer;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayerNew;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;

import java.util.List;

import okhttp3.Call;

public class IndicatorNetAdapter1 extends PagerAdapter {

	Context context;
	private List<BannerImgEntity> imageIdList;

	public IndicatorNetAdapter1(List<BannerImgEntity> imageIdList, Context context){
		// 初始化需要轮播的图片
		this.imageIdList = imageIdList;
		this.context = context;
	}

	/**
	 * The huge count lets swiping continue far past the end of the real list; getPosition maps
	 * each page back onto an actual banner.
	 */
	@Override
	public int getCount() {
		// 如果需要可以返回最大值，达到无限轮播
		return 5000000;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity with the view
		// is the match test.
		return view == object;
	}

	/**
	 * 移除一个给定位置的页面。适配器有责任从容器中移除这个视图。 这是为了确保在finishUpdate(viewGroup)返回时视图能够被移除
	 *
	 * @param container
	 *            视图容器
	 * @param position
	 *            位置，既下标
	 * @param object
	 *            需要移除的对象
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 当前数据源的下标，相对应的的布局View对象 Object
	 *
	 * @param container
	 *            视图容器
	 * @param position
	 *            位置，既下标
	 * @return 返回当前页面对应的视图
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position){


		ImageView imageView = new ImageView(context);

		// With a null or empty list, the ImageView is returned without being added to the
		// container, so the page stays blank. This also means getPosition, whose modulo by a zero
		// size would throw, is never reached.
		if (imageIdList != null && imageIdList.size() > 0) {
			BannerImgEntity entity  = imageIdList.get(getPosition(position));
			String strImage = entity.strImage;
			final String strUrl = entity.strUrl;

			container.addView(imageView);

			// 设置图片的属性
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// strImage is passed as given, without the Constants.imgbase prefix that the study
			// paths use.
			GlideLoadUtils.getInstance().loadImgBannerBig(context,strImage,imageView);

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The branches are tried in order. A banner with a studyId opens the study
					// even if it also has a name or a URL. The URL branch skips the bundled
					// default banner resource, so tapping the placeholder does nothing.
					if (entity.studyId!=null&&!TextUtils.isEmpty(entity.studyId)){
						getNetData(entity.studyId);
					}else if (entity.name != null && !TextUtils.isEmpty(entity.name) && "F060".equals(entity.name)){
						context.startActivity(new Intent(context, ReportListActivity.class));
					}else if(entity.strUrl != null && !TextUtils.isEmpty(entity.strUrl) && !TextUtils.equals("android.resource://info.jalnoria.taurus/mipmap/default_banner",entity.strUrl)){
						Bundle bundle = new Bundle();
						bundle.putString("url_remote", entity.strUrl);
						bundle.putString("study_id",entity.studyId);
						Intent intent = new Intent(context, BaseWebViewActivity.class);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				}
			});
		}
		return imageView;
	}

	/**
	 * For example, with 3 banners, position 7 maps to 7 % 3 = 1, which is the second banner.
	 */
	private int getPosition(int position) {
		// 去对数据源长度取余，使index的范围落到数据源的大小之中
		return position % imageIdList.size();
	}


	private void startVideoLook(StudyDetail.StudyBean mBean) {
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");

		if(RxNetUtils.isAvailable(context)){
			OkHttpUtils.post().url(Constants.study_start_look)
					.addParams("username", username)
					.addParams("accessKey", accessKey)
					.addParams("studyId", mBean.getId())
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					LogUtils.e(e.getMessage());
				}

				@Override
				public void onResponse(String response, int id) {
					LogUtils.e(response);
					if (!TextUtils.isEmpty(response)) {
						com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(response);
						String resCode = jsonObject1.getString("resCode");
						String resMsg = jsonObject1.getString("resMsg");
						if ("0".equals(resCode)) {
							String obj = jsonObject1.getString("obj");
							if (!TextUtils.isEmpty(obj)) {
								LookResult mResult = JSON.parseObject(obj, LookResult.class);
								Intent intent = new Intent(context, SimplePlayer.class);
								intent.putExtra("recordId", mResult.getId());
								intent.putExtra("videoUrl",Constants.imgbase+ mBean.getHref());
								intent.putExtra("title", mBean.getName());
								intent.putExtra("tag", "课程分类:" + (mBean.getStudyType() == null ? "暂无" : mBean.getStudyType()));
								intent.putExtra("expandable", mBean.getStudyIntro());
								context.startActivity(intent);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Requests the study detail by GET with the stored credentials. On success it parses obj as
	 * StudyDetailNew and starts SimplePlayerNew. It passes the detail's id as recordId and imgbase
	 * plus href as videoUrl, along with the title, intro, exam id, other URL and download flag.
	 * Errors are only logged, so the user sees nothing when offline or when resCode is not "0".
	 */
	private void getNetData(String studyid){
		String username = SPUtils.getString("username", "");
		String accessKey = SPUtils.getString("accessKey", "");

		if(RxNetUtils.isAvailable(context)){
			OkHttpUtils.get().url(Constants.study_get_detail)
					.addParams("username", username)
					.addParams("accessKey", accessKey)
					.addParams("studyId", studyid)
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					LogUtils.e(e.getMessage());
				}

				@Override
				public void onResponse(String response, int id) {
					LogUtils.e(response);
					if (!TextUtils.isEmpty(response)) {
						com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(response);
						String resCode = jsonObject1.getString("resCode");
						String resMsg = jsonObject1.getString("resMsg");
						if ("0".equals(resCode)) {
							String obj = jsonObject1.getString("obj");
							if (!TextUtils.isEmpty(obj)) {
								StudyDetailNew sdn = JSON.parseObject(obj, StudyDetailNew.class);
								Intent intent = new Intent(context, SimplePlayerNew.class);
								intent.putExtra("recordId", sdn.getId());
								intent.putExtra("videoUrl",Constants.imgbase+ sdn.getHref());
								intent.putExtra("title", sdn.getName());
								intent.putExtra("expandable", sdn.getStudyIntr());
								intent.putExtra("examId",sdn.getExamId());
								intent.putExtra("otherUrl",sdn.getOtherUrl());
								intent.putExtra("downloadFlag",sdn.getDownloadFlag());
								context.startActivity(intent);
							}
						}
					}
				}
			});
		}
	}

}
