package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968632;
        public static final int cameraBearing = 2130968759;
        public static final int cameraMaxZoomPreference = 2130968760;
        public static final int cameraMinZoomPreference = 2130968761;
        public static final int cameraTargetLat = 2130968762;
        public static final int cameraTargetLng = 2130968763;
        public static final int cameraTilt = 2130968764;
        public static final int cameraZoom = 2130968765;
        public static final int latLngBoundsNorthEastLatitude = 2130969327;
        public static final int latLngBoundsNorthEastLongitude = 2130969328;
        public static final int latLngBoundsSouthWestLatitude = 2130969329;
        public static final int latLngBoundsSouthWestLongitude = 2130969330;
        public static final int liteMode = 2130969427;
        public static final int mapId = 2130969454;
        public static final int mapType = 2130969455;
        public static final int uiCompass = 2130970061;
        public static final int uiMapToolbar = 2130970062;
        public static final int uiRotateGestures = 2130970063;
        public static final int uiScrollGestures = 2130970064;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130970065;
        public static final int uiTiltGestures = 2130970066;
        public static final int uiZoomControls = 2130970067;
        public static final int uiZoomGestures = 2130970068;
        public static final int useViewLifecycle = 2130970075;
        public static final int zOrderOnTop = 2130970115;
        public static final int backgroundColor = 2130968662;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362479;
        public static final int none = 2131362857;
        public static final int normal = 2131362858;
        public static final int satellite = 2131362958;
        public static final int terrain = 2131363081;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130968632, 2130968662, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130969327, 2130969328, 2130969329, 2130969330, 2130969427, 2130969454, 2130969455, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970075, 2130970115};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }
}
