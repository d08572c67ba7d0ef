/* Stand-in for AMap SDK's AMap (the library is not served by the registry): keeps camera and listeners; reports loaded at once;
   shows each marker's icon over the map view, about where it lies from the camera's centre, and a tap on it goes to the marker-click listener. */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        // Moves the camera at once, the same as moveCamera, whereas AMap animates the move over
        // time.
        moveCamera(update);
    }

    final java.util.List<com.amap.api.maps.model.Marker> markers = new java.util.ArrayList<>();

    /** keeps the marker on the map; a tap on it goes to the marker-click listener */
    public com.amap.api.maps.model.Marker addMarker(com.amap.api.maps.model.MarkerOptions options) {
        final com.amap.api.maps.model.Marker m = new com.amap.api.maps.model.Marker();
        m.setPosition(options.getPosition());
        markers.add(m);
        final android.graphics.Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
        view.post(() -> {
            android.widget.ImageView iv = new android.widget.ImageView(view.getContext());
            iv.setImageBitmap(icon);
            iv.setTag(m);
            iv.setOnClickListener(v -> {
                if (markerClickListener != null) {
                    // The listener's return value is ignored here; in AMap, returning false lets
                    // its default marker handling run.
                    markerClickListener.onMarkerClick(m);
                }
            });
            // At zoom 10 this gives 256·2^10/360 ≈ 728 px per degree, so a marker 0.01° east sits
            // about 7.3 px right of centre. Latitude is scaled linearly, unlike AMap's Mercator
            // projection, so vertical placement is only approximate.
            double pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
            double dx = (m.getPosition().longitude - camera.target.longitude) * pxPerDegree;
            double dy = (camera.target.latitude - m.getPosition().latitude) * pxPerDegree;
            // Markers beyond the view are pinned to its edge, where AMap would leave them off
            // screen.
            iv.setTranslationX((float) Math.max(-view.getWidth() / 2.0, Math.min(view.getWidth() / 2.0, dx)));
            iv.setTranslationY((float) Math.max(-view.getHeight() / 2.0, Math.min(view.getHeight() / 2.0, dy)));
            view.addView(iv, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        });
        return m;
    }

    public void clear() {
        markers.clear();
        view.post(() -> {
            for (int i = view.getChildCount() - 1; i >= 0; i--) {
                if (view.getChildAt(i).getTag() instanceof com.amap.api.maps.model.Marker) {
                    view.removeViewAt(i);
                }
            }
        });
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }
}
