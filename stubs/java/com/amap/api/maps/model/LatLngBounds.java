// Stands in for AMap 3D map SDK's com.amap.api.maps.model.LatLngBounds (and its Builder), written
// for this app. Why: the served com.amap.api:3dmap needs Android-only native libraries and is
// removed from the build. A plain south-west/north-east box with contains and a Builder.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * True when the point lies inside the box, edges included. A box whose west edge is east of
     * its east edge is taken to cross the 180th meridian.
     */
    public boolean contains(LatLng point) {
        if (point == null) return false;
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false;
        double west = southwest.longitude;
        double east = northeast.longitude;
        if (west <= east) return point.longitude >= west && point.longitude <= east;
        return point.longitude >= west || point.longitude <= east;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder() {
        }

        /** Widens the box to take in the point (null is ignored). */
        public Builder include(LatLng point) {
            if (point == null) return this;
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        /** The smallest box holding every included point; throws if none was included. */
        public LatLngBounds build() {
            if (south > north) throw new IllegalStateException("no point was included");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
