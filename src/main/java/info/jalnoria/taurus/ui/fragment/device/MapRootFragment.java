/*
 * Shows device locations on an AMap map view as clustered points and reacts to taps on those
 * clusters. onCreate decodes the marker bitmaps and stores this fragment as the static instance.
 * onCreateView inflates the map, hands it the lifecycle, registers this fragment as the map's
 * listeners and starts an asynchronous channel-list request. onMapLoaded sets the loaded flag and,
 * on a background thread, builds a ClusterOverlay from one fixed item; addMarkerToMap can rebuild
 * that overlay from proximity groups such as calculateMarkerDistance returns, and takes mLocker
 * while it works. This fragment renders the clusters and handles their clicks, and a cluster click
 * posts an EventBus event.
 */
package info.jalnoria.taurus.ui.fragment.device;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.entity.device.NewMarker;
import info.jalnoria.taurus.entity.device.PersonData;
import info.jalnoria.taurus.entity.device.RegionItem;
import info.jalnoria.taurus.event.Event_Goto_ChannelList;
import info.jalnoria.taurus.lecheng.business.Business;
import info.jalnoria.taurus.lecheng.business.entity.ChannelInfo;
import info.jalnoria.taurus.lecheng.common.ClusterClickListener;
import info.jalnoria.taurus.lecheng.common.ClusterItem;
import info.jalnoria.taurus.lecheng.common.ClusterOverlay;
import info.jalnoria.taurus.lecheng.common.ClusterRender;
import info.jalnoria.taurus.ui.activity.device.DeviceMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备地图页面，以聚合点的形式显示设备位置
 */
public class MapRootFragment extends Fragment implements
        AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter, View.OnClickListener, ClusterRender, ClusterClickListener {

    private static final String TAG = MapRootFragment.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to the same fragment;
     * the cluster overlays use it as their renderer and click listener.
     */
    private static MapRootFragment mInstance = null;

    /**
     * Returns the registered fragment, or prints a stack trace and returns null when none exists
     * yet or it has been destroyed, so callers must check for null.
     */
    public final static MapRootFragment instance() {
        try {
            if (mInstance == null) {
                throw new NullPointerException("The application is null !!!");
            }
            return mInstance;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    private TextureMapView mapView;
    private AMap aMap;
    private Button markerButton;
    private Button markerText;
    private DeviceMainActivity ctx;
    private View mMainView;
    /**
     * Decoded once in onCreate; four of them use the same location_icon drawable and the "new"
     * list descriptor uses sos_led.
     */
    private BitmapDescriptor mMarkerListBitmapDescriptor,
            mNewMarkerListBitmapDescriptor, mMarkerTaskBitmapDescriptor,
            mMarkerNormalBitmapDescriptor, mMarkerSosBitmapDescriptor;
    /**
     * Multiplied with the shifted coordinates inside the sine and cosine terms of bd09_To_Gcj02;
     * it is public and mutable, so any change affects every later conversion.
     */
    public static double pi = 52.35987755982988;

    /**
     * Becomes true only in onMapLoaded; addMarkerToMap returns without drawing until then.
     */
    private boolean mMapIsLoaded;
    private MyApp mMyApp;
    private List<ChannelInfo> mChannelInfoList;
    /**
     * Filled from the fragment arguments together with mPname; addMarkerToMap centres on the
     * person matching both values and then nulls them, so the focus happens once.
     */
    private String mPno = null;
    private String mPname = null;

    private boolean isFristZoom = false;

    /**
     * True when arguments were supplied; it switches addMarkerToMap from fitting all points to
     * focusing on one person.
     */
    private boolean mLoaction = false;


    private ClusterOverlay mClusterOverlay;
    /**
     * Given in dp and converted with dp2px before it reaches ClusterOverlay, e.g. 100 dp at
     * density 2.0 becomes 200 px.
     */
    private int clusterRadius = 100; //聚合范围大小（指点像素单位距离内的点会聚合到一个点显示）

    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    /**
     * Maps each person's pno to their uid; it is cleared and refilled on every addMarkerToMap
     * call, and a repeated pno keeps the last uid seen.
     */
    private Map mPoliceMap = new HashMap();

    private Map<String, Object> mItemMap = new HashMap<String, Object>();

    private Map<String, Marker> mMarkers = new HashMap<String, Marker>();

    /**
     * Static, so addMarkerToMap calls from every instance of this fragment serialize on the same
     * lock.
     */
    private static Object mLocker = new Object();  //同步锁

    /**
     * Input for the cluster overlay; addClusterMarker replaces the list and addMarkerToMap clears
     * and refills it.
     */
    private List<ClusterItem> mClusteritems = new ArrayList<ClusterItem>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // Registered here so that instance() and the overlays set up later can reach this
        // fragment.
        mInstance = this;
        mMyApp = MyApp.getInstance();

        mMarkerNormalBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.location_icon));
        mMarkerTaskBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.location_icon));
        mMarkerSosBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.location_icon));
        mMarkerListBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.location_icon));
        mNewMarkerListBitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.sos_led));


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the container are not
        // applied.
        mMainView = inflater.inflate(R.layout.frame_map, null);
        // The cast fails with ClassCastException unless the hosting activity is a
        // DeviceMainActivity; ctx is later used for toasts.
        ctx = (DeviceMainActivity) mMainView.getContext();
        mapView = (TextureMapView) mMainView.findViewById(R.id.map);

        // The map view must get onCreate before init() calls getMap on it.
        mapView.onCreate(savedInstanceState);

        init();
        initBottom();

        // Any arguments bundle turns on focus mode, even if pno or pname is missing from it.
        if (getArguments() != null) {
            mPno = getArguments().getString("pno");
            mPname = getArguments().getString("pname");
            mLoaction = true;
        }
        isFristZoom = true;

        if (mMainView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        return mMainView;
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setAllGesturesEnabled(true);
        setUpMap();
        loadChannelList();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnCameraChangeListener(this);// 设置手动地图状态改变事件监听器
    }


    /**
     * 设置地图容器的底部边距
     */
    private void initBottom() {

        FrameLayout layout = (FrameLayout) mMainView.findViewById(R.id.fl_main);
        // The cast requires fl_main to sit inside a RelativeLayout; the 25 is in pixels, not dp.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        ll.setMargins(0, 0, 0, 25);
        layout.setLayoutParams(ll);
    }

    /**
     * 将位置点添加至地图
     */
    private synchronized void addMarkerToMap(List<List<PersonData.PersonInfo>> list) {
        // The method is synchronized on the fragment and also locks the static mLocker, so redraws
        // from different instances cannot overlap either.
        synchronized (mLocker) {
            if (!mMapIsLoaded) {//如果地图没有完成加载则直接跳过
                return;
            }


            // Previous cluster input and id mappings are dropped so that a redraw never mixes in
            // old points.
            mClusteritems.clear();  //参与集群的点
            mPoliceMap.clear();


            // 清除已有标注
            aMap.clear();

            // Falls back to location_press if the descriptors set in onCreate are null.
            if (mMarkerNormalBitmapDescriptor == null) {
                mMarkerNormalBitmapDescriptor = BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_press));
            }

            if (mMarkerListBitmapDescriptor == null) {
                mMarkerListBitmapDescriptor = BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_press));
            }

            mMyApp.getMapCoreLat();
            mMyApp.getMapCoreLng();
            mMyApp.getMapZoom();

            // Collects only accepted points, so the fitted view ignores skipped groups.
            LatLngBounds.Builder latlngBounds = new LatLngBounds.Builder();

            int tmpNum = 0;

            if (list != null && list.size() > 0) {
                //根据位置信息，添加点至地图
                for (int i = 0; i < list.size(); i++) {
                    LatLng loc = getLatLng(list.get(i).get(0));

                    // Any negative latitude or longitude, the -1 marker included, drops the group,
                    // so points south of the equator or west of Greenwich never appear.
                    if (loc.latitude == -1 || loc.longitude == -1) {
                        continue;
                    } else if ((loc.latitude < 0) || (loc.longitude < 0)) {
                        continue;
                    }

                    latlngBounds.include(loc);

                    // Both branches add an identical RegionItem titled "test" plus the index, so a
                    // multi-person group and a single person each become one cluster item.
                    if (list.get(i).size() > 1) {
                        RegionItem regionItem = new RegionItem(loc, "test" + i);
                        mClusteritems.add(regionItem);

                    } else {

                        PersonData.PersonInfo tsample = list.get(i).get(0);

                        //属于集群参与集群运算
                        RegionItem regionItem = new RegionItem(loc, "test" + i);

                        mClusteritems.add(regionItem);
                    }

                    //将编号与对应的用户ID存储在哈希表中
                    for (PersonData.PersonInfo p : list.get(i)) {
                        // Every member of the group is recorded, not only the first one that
                        // supplies the position.
                        mPoliceMap.put(p.getPno(), p.getUid());
                    }

                    // Counts accepted groups; it is incremented before the camera step below, so
                    // that step sees at least one point.
                    tmpNum++;

                    // In focus mode each member is compared by both pno and name; on a match the
                    // camera animates to the group at zoom 19 with a 30° tilt. The continue only
                    // skips the bounds fit, which focus mode disables anyway.
                    if (mLoaction) {
                        if (mPno != null && mPname != null) {
                            for (PersonData.PersonInfo ps : list.get(i)) {
                                if (mPno.equals(ps.getPno()) && mPname.equals(ps.getName())) {
                                    LatLng mLatLng = getLatLng(list.get(i).get(0));
                                    CameraPosition mCp = new CameraPosition(mLatLng,
                                            19, 30, 0.0f);
                                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCp));
                                    mPno = null;
                                    mPname = null;
                                    break;
                                }
                            }
                            continue;
                        }
                    }

                    // The fit runs inside the loop with 50 px padding, so each group moves the
                    // camera again and the last move covers every accepted point.
                    if (!mLoaction) {
                        if (tmpNum > 0 && list != null) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds.build(), 50));
                        } else {
                            mapShowShanghai();
                        }
                    }

                }//结束遍历所有条目

                // Built only after every group has been read, with the radius in pixels; this
                // fragment, through mInstance, draws and handles the clusters.
                if (mClusteritems != null) {
                    //根据集群距离生成聚合点
                    mClusterOverlay = new ClusterOverlay(aMap, mClusteritems,
                            dp2px(MyApp.getInstance(), clusterRadius),
                            MyApp.getInstance());
                    mClusterOverlay.setClusterRenderer(mInstance);//设置渲染器
                    mClusterOverlay.setOnClusterClickListener(mInstance);    //设置监听器

                }
            } else {
                // A null or empty list only recentres the map on the default view.
                mapShowShanghai();
            }

        }

    }

    /**
     * Animates to a fixed point at zoom 10 with no tilt or bearing, then clears every overlay, so
     * calling it after clusters are drawn removes them; onResume calls it each time.
     */
    private void mapShowShanghai() {
        LatLng loc = new LatLng(31.224660, 121.464591);
        CameraPosition cp = new CameraPosition(loc, 10, 0, 0);//target, zoom, tilt, bearing
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
        aMap.clear();
    }

    /**
     * 添加一个集群点
     */
    private synchronized void addClusterMarker() {

        new Thread() {
            @Override
            public void run() {
                mClusteritems = new ArrayList<ClusterItem>();


                LatLng loc = new LatLng(31.253326, 121.362762, false);

                RegionItem item = new RegionItem(loc, "\u4e30\u5e84\u897f\u8def\u975e\u673a\u52a8\u8f66\u68da");
                mClusteritems.add(item);

                mClusterOverlay = new ClusterOverlay(aMap, mClusteritems,
                        dp2px(MyApp.getInstance(), clusterRadius),
                        MyApp.getInstance());
                mClusterOverlay.setClusterRenderer(mInstance);//设置渲染器
                mClusterOverlay.setOnClusterClickListener(mInstance);    //设置监听器
            }
        }.start();


    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 100 dp at density 1.5
        // gives 150.5, which truncates to 150.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {
        // The flag is set first so that addMarkerToMap is no longer skipped once the map is ready.
        mMapIsLoaded = true;
        Log.d(TAG, "onMapLoaded()");
        addClusterMarker();

    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 计算位置点之间的距离，把相距不超过10米的点归为一组，返回所有分组
     *
     * @return
     */
    private List<List<PersonData.PersonInfo>> calculateMarkerDistance() {
        // Groups people greedily. The first item opens a group, and each later item is compared
        // with the first member of every existing group. Every match within 10 m assigns url = j,
        // so the item joins the last matching group in list order. Example: A opens group 0 and C,
        // 30 m away, opens group 1; D, 8 m from A and 6 m from C, joins group 1. Because distances
        // are measured to the first member only, two members of one group can be up to 20 m apart.
        List<List<PersonData.PersonInfo>> markList = new ArrayList<List<PersonData.PersonInfo>>();
        markList.clear();
        if (mMyApp.mPersonData != null) {
            List<PersonData.PersonInfo> items = mMyApp.mPersonData.getData();
            if (items != null) {
                double distance = 0;
                double minDistance = 0;
                double maxDistance = 10.0;
                LatLng loc1 = null;
                LatLng loc2 = null;
                String pno = null;
                //遍历集合，筛选两点之间距离小于等于10米的点
                int url = 0;
                // The first item is added without a coordinate check, but a later item whose
                // coordinates are missing makes the inner loop break and is then dropped.
                for (int i = 0; i < items.size(); i++) {
                    boolean has = false;
                    if (i != 0) {
                        for (int j = 0; j < markList.size(); j++) {
                            loc1 = getLatLng(items.get(i));
                            loc2 = getLatLng(markList.get(j).get(0));

                            if (loc1 == null || loc2 == null) {
                                break;
                            }

                            distance = getDistance(loc1, loc2);
                            if (distance <= maxDistance) {
                                // pno is declared outside the item loop, so after the first match
                                // it is never reset and minDistance changes only when the pno
                                // differs.
                                if (pno == null) {
                                    pno = items.get(i).getPno();
                                    url = j;
                                } else if (!pno.equals(items.get(i).getPno())
                                        && (minDistance == 0.0 || minDistance > distance)) {
                                    url = j;
                                    minDistance = distance;
                                } else {
                                    url = j;
                                }
                                has = true;
                            }
                        }
                        if (has) {
                            markList.get(url).add(items.get(i));
                        } else {
                            if (loc1 != null && loc2 != null) {
                                List<PersonData.PersonInfo> informations = new ArrayList<PersonData.PersonInfo>();
                                informations.add(items.get(i));
                                markList.add(informations);
                            }

                        }
                    } else {
                        List<PersonData.PersonInfo> informations = new ArrayList<PersonData.PersonInfo>();
                        informations.add(items.get(i));
                        markList.add(informations);
                    }
                }
            }
        }
        return markList;
    }

    /**
     * 百度坐标转换成高德
     *
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    public static LatLng bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // Subtracts fixed offsets, converts to a radius and an angle that are each shifted by a
        // small sine or cosine term scaled by pi, then converts back to Cartesian form. Latitude
        // comes first in both the parameters and the result.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 获取两点之间距离
     *
     * @param loc1
     * @param loc2
     * @return
     */
    private double getDistance(LatLng loc1, LatLng loc2) {
        // Location.distanceBetween writes the distance in metres to results[0]; one slot is enough
        // because no bearings are read.
        float[] results = new float[1];
        Location.distanceBetween(loc1.latitude, loc1.longitude,
                loc2.latitude, loc2.longitude,
                results);
        return results[0];
    }

    /**
     * 获取位置信息并转换成LatLng经纬度
     *
     * @param items
     * @return LatLng
     */
    private LatLng getLatLng(PersonData.PersonInfo items) {
        // Returns null when either string is empty; otherwise Double.valueOf parses both strings
        // and throws NumberFormatException on text that is not a number.
        LatLng loc = null;
        String tlat = items.getLa();
        String tlng = items.getLon();

        if (!TextUtils.isEmpty(tlng) && !TextUtils.isEmpty(tlat)) {
            Double lat = Double.valueOf(tlat);
            Double lng = Double.valueOf(tlng);

            loc = bd09_To_Gcj02(lat, lng);
        }
        return loc;
    }

    /**
     * Unlike the PersonInfo overload it has no empty check: the point's doubles are converted
     * directly, and a null point throws.
     */
    private LatLng getLatLng(NewMarker items) {
        NewMarker.PointBean geo = items.getPoint();

        double tlat = geo.getLat();
        double tlng = geo.getLng();
        return bd09_To_Gcj02(tlat, tlng);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 雪亮终端列表 loadChannelList
     */
    private void loadChannelList() {
        // The list is replaced before the request is sent, so results never add onto an old list.
        mChannelInfoList = new ArrayList<ChannelInfo>();
        // A Handler built with no arguments is bound to the calling thread's Looper, here the main
        // thread, so handleMessage can show toasts directly.
        Business.getInstance().getChannelList(new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                Business.RetObject r = (Business.RetObject) msg.obj;
                // what == 0 means success and resp carries the channels; any other value shows the
                // message the response carries.
                if (msg.what == 0) {
                    mChannelInfoList.addAll((List<ChannelInfo>) r.resp);
                    if (mChannelInfoList == null || mChannelInfoList.size() <= 0) {
                        Toast.makeText(ctx, R.string.toast_device_no_devices,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ctx, r.mMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Resumes the map view and then resets the camera, which also clears overlays on every
        // return to the fragment.
        mapView.onResume();
        mapShowShanghai();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
        // The map view's pause mirrors its resume in onResume.
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            // Saves the map view's state into the same bundle that onCreateView later hands to
            // mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        // Cleared only if still this fragment, so a newer instance registered before this one is
        // destroyed keeps its place.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * 根据参数获取聚合点背景图片
     *
     * @param clusterNum 为1时返回摄像头图标，否则返回默认聚合背景
     * @return 背景图片
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // A cluster holding one item shows the camera icon; a larger cluster uses the cluster_bg
        // background.
        Drawable d;

        if (clusterNum == 1) {
            d = getResources().getDrawable(R.drawable.ic_camera);
        } else {
            d = getResources().getDrawable(R.drawable.cluster_bg);
        }

        return d;

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker tap unconsumed, so the map's default handling still
        // runs.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Every cluster tap posts the same Event_Goto_ChannelList on the default EventBus, whatever
     * marker or items were tapped; whatever subscribes to that event type acts on it.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        //跳转到视频列表
        EventBus.getDefault().post(new Event_Goto_ChannelList());


    }

}
