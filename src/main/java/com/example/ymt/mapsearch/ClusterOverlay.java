/*
 * Draws ClusterItems on an AMap as clustered markers using two worker threads. Construction and
 * each finished camera move queue a full recalculation on the calculateCluster thread. That thread
 * groups the items inside the visible bounds into Cluster objects and posts a copied list to the
 * addMarker thread, which diffs markers by cluster title, fading out stale ones and adding new
 * ones. addClusterItem goes through the same calculation thread to grow an existing cluster or add
 * one marker. mIsCanceled is shared across threads to abort a stale pass, and onDestroy must be
 * called to stop both threads and remove the markers.
 */
package com.example.ymt.mapsearch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.example.ymt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 地图聚合  ClusterOverlay
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
	private AMap mAMap;
	private List<ClusterItem> mClusterItems;
	private List<Marker> mAddMarkers = new ArrayList<>();
	private Handler mMarkerhandler;
	private Handler mCalculateHandler;
	/**
	 * Both threads are started in initThreadHandler, which the constructor runs before
	 * assignClusters posts the first calculation.
	 */
	private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
	private HandlerThread mCalculateThread = new HandlerThread("calculateCluster");
	private Context mContext;
	private ClusterClickListener mClusterClickListener;
	private List<Cluster> mClusters;
	private ClusterRender mClusterRender;
	private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);		//淡入淡出 创建一个Marker的淡入动画。
	/**
	 * Set to true by assignClusters and onDestroy, and reset at the start of calculateClusters.
	 * The running pass checks it for each item and again before posting its result.
	 */
	private boolean mIsCanceled = false;
	/**
	 * Remembered so the next marker click can redraw it in the unselected state.
	 */
	private Cluster mSelectedCluster;
	/**
	 * Icon cache keyed by cluster title and holding at most two descriptors; evictAll in onDestroy
	 * empties it.
	 */
	private LruCache<String, BitmapDescriptor> mLruCache = new LruCache<String, BitmapDescriptor>(2) {
		protected void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
			oldValue.getBitmap().recycle();
		}
	};


	public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, Context context) {
		// A null list becomes an empty one, so items can still be added later through
		// addClusterItem.
		if (clusterItems != null) mClusterItems = clusterItems;
		else mClusterItems = new ArrayList<>();
		mContext = context;
		mClusters = new ArrayList<>();
		mAMap = amap;
		// Registering as the map's camera and marker listener lets onCameraChangeFinish and
		// onMarkerClick drive recalculation and selection.
		mAMap.setOnCameraChangeListener(this);
		mAMap.setOnMarkerClickListener(this);
		initThreadHandler();
		assignClusters();
	}

	public ClusterOverlay(AMap amap, Context context) {
		this(amap, null, context);
	}

	public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
		mClusterClickListener = clusterClickListener;
	}

	public void addClusterItem(ClusterItem item) {
		Message message = Message.obtain();
		message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
		message.obj = item;
		// The item is appended and clustered on the calculation thread, so appending runs in
		// sequence with full recalculations that iterate mClusterItems.
		mCalculateHandler.sendMessage(message);
	}

	public void setClusterRenderer(ClusterRender clusterRender) {
		mClusterRender = clusterRender;
	}

	public void onDestroy() {
		mIsCanceled = true;
		// Queued work is dropped before the loopers quit; the tracked markers are then removed on
		// the calling thread.
		mCalculateHandler.removeCallbacksAndMessages(null);
		mMarkerhandler.removeCallbacksAndMessages(null);
		mCalculateThread.quit();
		mMarkerHandlerThread.quit();
		for (Marker marker : mAddMarkers) marker.remove();
		mAddMarkers.clear();
		mLruCache.evictAll();
	}

	/**
	 * 处理聚合点的线程handler
	 */
	class MarkerHandler extends Handler {
		static final int ADD_CLUSTER_LIST = 0;
		static final int ADD_SINGLE_CLUSTER = 1;
		static final int UPDATE_SINGLE_CLUSTER = 2;

		MarkerHandler(Looper looper) {
			super(looper);
		}

		/**
		 * Runs on the addMarker thread, where all marker creation, diffing and icon updates in
		 * this class take place.
		 */
		public void handleMessage(Message message) {
			switch (message.what) {
				case ADD_CLUSTER_LIST:
					@SuppressWarnings("unchecked")
					List<Cluster> clusterList = (List<Cluster>) message.obj;
					addClusterToMap(clusterList);
					break;
				case ADD_SINGLE_CLUSTER:
					Cluster cluster = (Cluster) message.obj;
					addSingleClusterToMap(cluster);
					break;
				case UPDATE_SINGLE_CLUSTER:
					Cluster updatedCluster = (Cluster) message.obj;
					updateCluster(updatedCluster);
			}
		}
	}

	/**
	 * 处理聚合算法的线程handler
	 */
	class SignClusterHandler extends Handler {
		static final int CALCULATE_CLUSTER = 0;
		static final int CALCULATE_SINGLE_CLUSTER = 1;

		SignClusterHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message message) {
			switch (message.what) {
				case CALCULATE_CLUSTER:
					calculateClusters();
					break;
				case CALCULATE_SINGLE_CLUSTER:
					ClusterItem item = (ClusterItem) message.obj;
					// Within this class mClusterItems is appended only here, on the same thread
					// that iterates it in calculateClusters.
					mClusterItems.add(item);
					Log.i("ClusterOverlay", "calculate single cluster");
					calculateSingleCluster(item);
					break;
			}
		}
	}

	private void initThreadHandler() {
		mMarkerHandlerThread.start();
		mCalculateThread.start();
		mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
		mCalculateHandler = new SignClusterHandler(mCalculateThread.getLooper());
	}

	@Override
	public void onCameraChange(CameraPosition position) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Recalculates after every completed camera move; onCameraChange does nothing while the
		// camera is moving.
		assignClusters();
	}


	@Override
	public boolean onMarkerClick(Marker clickMarker) {
		// Without a listener the click is consumed and no selection changes.
		if (mClusterClickListener == null) return true;
		if (mSelectedCluster != null){
			mSelectedCluster.setSelected(false);
			// force is true because the cache key is the title, which does not change with
			// selection, so a cached icon would still show the old state.
			mSelectedCluster.getMarker().setIcon(getBitmapDes(mSelectedCluster, true));
		}
		Cluster cluster = (Cluster) clickMarker.getObject();
		if (cluster != null) {
			cluster.setSelected(true);
			clickMarker.setIcon(getBitmapDes(cluster, true));
			mSelectedCluster = cluster;
			mClusterClickListener.onClick(clickMarker, cluster);
			return true;
		}
		// Returning false leaves clicks on markers that carry no Cluster to the map's default
		// handling.
		return false;
	}

	/**
	 * 添加聚合点到地图中，移除已不存在的旧聚合点
	 *
	 * @param clusters 新计算出的聚合点
	 */
	private void addClusterToMap(List<Cluster> clusters) {
		// Markers are diffed by title. With old {A,B} and new {B,C}, A fades out, C is added and B
		// keeps its marker.
		List<String> old = new ArrayList<>();
		// The titles of current markers are read from the Cluster attached to each marker.
		for (Marker mAddMarker : mAddMarkers) {
			old.add(((Cluster) mAddMarker.getObject()).getTitle());
		}
		List<String> news = new ArrayList<>();
		for (Cluster cluster : clusters) news.add(cluster.getTitle());
		// olds is a copy taken before old is trimmed, so news.removeAll works against the full
		// previous set.
		ArrayList<String> olds = new ArrayList<>(old);
		old.removeAll(news);
		news.removeAll(olds);

		// One fade-out animation is shared by every marker removed in this pass.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);       // 创建一个Marker移除Cluster的动画
		Iterator<Marker> iterator = mAddMarkers.iterator();
		while (iterator.hasNext()) {
			Marker marker = iterator.next();
			Cluster cluster = (Cluster) marker.getObject();
			if (old.contains(cluster.getTitle())) {
				marker.setAnimation(alphaAnimation);
				marker.setAnimationListener(new MyAnimationListener(marker));
				marker.startAnimation();
				// The marker leaves mAddMarkers now, and MyAnimationListener removes it from the
				// map when the fade ends.
				iterator.remove();
			} else {
				// A kept marker moves to the new cluster of its title, so later updates and clicks reach it.
				for (Cluster kept : clusters) if (kept.getTitle().equals(cluster.getTitle())) { kept.setMarker(marker); marker.setObject(kept); }
			}
		}
		for (Cluster cluster : clusters) {
			if (news.contains(cluster.getTitle())) addSingleClusterToMap(cluster);
		}
	}

	/**
	 * 添加单个聚合元素到地图
	 *
	 * @param cluster
	 */
	private void addSingleClusterToMap(Cluster cluster) {
		LatLng latlng = cluster.getCenterLatLng();
		MarkerOptions markerOptions = new MarkerOptions();
		// The icon is centred on the cluster position and may come from the title cache.
		markerOptions.anchor(0.5f, 0.5f).icon(getBitmapDes(cluster, false)).position(latlng);

		Marker marker = mAMap.addMarker(markerOptions);
		marker.setAnimation(mADDAnimation);
		// Attaching the Cluster to the marker lets clicks and the next diff recover it.
		marker.setObject(cluster);
		marker.startAnimation();
		cluster.setMarker(marker);
		mAddMarkers.add(marker);
	}

	/**
	 * 对可见区域内的元素重新计算聚合，并交给MarkerHandler绘制
	 */
	private void calculateClusters() {
		// Clearing the flag here means only an assignClusters issued after this pass starts can
		// abort it.
		mIsCanceled = false;
		mClusters.clear();
		LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
		for (ClusterItem clusterItem : mClusterItems) {
			if (mIsCanceled) return;        // 如果算法计算过程中（该过程是在子线程中进行的）,又去改变了地图状态,则该过程自动终止
			LatLng latlng = clusterItem.getPosition();
			// Items outside the visible region are skipped, so each pass clusters only what the
			// camera shows.
			if (!visibleBounds.contains(latlng)) continue;
			Cluster cluster = getCluster(clusterItem, mClusters);
			if (cluster != null) cluster.addClusterItem(clusterItem);
			else {
				// Zoom is read when each cluster is created, and it fixes which grouping rule that
				// cluster uses.
				float zoom = mAMap.getCameraPosition().zoom;
				cluster = new Cluster(latlng, zoom);
				mClusters.add(cluster);
				cluster.addClusterItem(clusterItem);
			}
		}
		// A copy is posted because mClusters is cleared and refilled by the next pass while the
		// marker thread may still be reading the list.
		List<Cluster> clusters = new ArrayList<>();
		clusters.addAll(mClusters);
		Message message = Message.obtain();
		message.what = MarkerHandler.ADD_CLUSTER_LIST;
		message.obj = clusters;
		// A pass cancelled after its loop has finished still posts nothing.
		if (mIsCanceled) return;
		mMarkerhandler.sendMessage(message);
	}

	/**
	 * 对点进行聚合算法
	 */
	private void assignClusters() {
		// Aborts any pass in progress and replaces any queued recalculation, so camera moves in
		// quick succession leave one pending pass.
		mIsCanceled = true;
		mCalculateHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
		mCalculateHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
	}

	/**
	 * 将单个地图元素添加到聚合元素中</P>
	 * 如果该聚合中最开始 则生成新的聚合 并发送消息MarkerHandler.ADD_SINGLE_CLUSTER</p>
	 * 如果该聚合存在 则由handler发送消息 更新界面</p>
	 * @param item 要加入聚合的元素
	 */
	private void calculateSingleCluster(ClusterItem item) {
		LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
		LatLng latlng = item.getPosition();
		// An item outside the view stays in mClusterItems but is drawn only by a later full
		// recalculation.
		if (!visibleBounds.contains(latlng)) return;
		Cluster cluster = getCluster(item, mClusters);
		if (cluster != null) {
			cluster.addClusterItem(item);
			Message message = Message.obtain();
			message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
			message.obj = cluster;
			// Any still-pending update is dropped and this one is delayed 5 ms, so a burst of
			// additions within that window ends in a single icon refresh.
			mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER);
			mMarkerhandler.sendMessageDelayed(message, 5);
		} else {
			cluster = new Cluster(latlng, mAMap.getCameraPosition().zoom);
			mClusters.add(cluster);
			cluster.addClusterItem(item);
			Message message = Message.obtain();
			message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
			message.obj = cluster;
			mMarkerhandler.sendMessage(message);
		}
	}


	/**
	 * Returns the first cluster whose containsItem accepts the item, or null when none does.
	 */
	private Cluster getCluster(ClusterItem clusterItem, List<Cluster> clusters) {
		for (Cluster cluster : clusters) {
			if (cluster.containsItem(clusterItem)) return cluster;
		}
		return null;
	}

	/**
	 * 获取每个聚合点的绘制样式
	 *
	 * @param cluster the cluster to make Bitmap
	 * @param force 为true时忽略缓存重新生成
	 * @return the Bitmap to show it is single Cluster Item or Cluster
	 */
	private BitmapDescriptor getBitmapDes(Cluster cluster, boolean force) {
		BitmapDescriptor bitmapDescriptor = mLruCache.get(cluster.getTitle());
		// On a cache miss or with force, the layout is inflated and turned into a descriptor.
		// Single clusters use the building layout and the others use the region layout, with the
		// view's selected state taken from the cluster.
		if (force || bitmapDescriptor == null){
			if (cluster.isSingle()) {
				View inflate = View.inflate(mContext, R.layout.layout_map_search_building, null);
				TextView tvBuildingName = inflate.findViewById(R.id.tvBuildingName);
				tvBuildingName.setText(cluster.getTitle());
				tvBuildingName.setSelected(cluster.isSelected());
				bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
			}else {
				View inflate = View.inflate(mContext, R.layout.layout_map_search_region, null);
				TextView tvRegionName = inflate.findViewById(R.id.tvRegionName);
				tvRegionName.setText(cluster.getTitle());
				tvRegionName.setSelected(cluster.isSelected());
				bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
			}
			// The new descriptor replaces the cached one for that title, including after a forced
			// redraw.
			mLruCache.put(cluster.getTitle(), bitmapDescriptor);
		}
		return bitmapDescriptor;
	}

	private void updateCluster(Cluster cluster) {
		Marker marker = cluster.getMarker();
		// At low zoom the title includes the count, so a grown cluster misses the cache and gets a
		// freshly drawn icon.
		marker.setIcon(getBitmapDes(cluster, false));
	}

	static class MyAnimationListener implements Animation.AnimationListener {
		private Marker marker;

		MyAnimationListener(Marker marker) {
			this.marker = marker;
		}

		@Override
		public void onAnimationStart() {
		}

		@Override
		public void onAnimationEnd() {
			// Removing the marker here, once the fade-out ends, is what finally takes a stale
			// cluster off the map.
			marker.remove();
		}
	}
}
