package com.selrolia.coverflowview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int coverflowGravity = 0x7f0401a2;
        public static final int coverflowLayoutMode = 0x7f0401a3;
        public static final int loopMode = 0x7f040353;
        public static final int scaleRatio = 0x7f040645;
        public static final int visibleViews = 0x7f0407b4;
    }

    public static final class id {
        private id() {}
        public static final int bottom = 0x7f09009e;
        public static final int center_vertical = 0x7f0900fc;
        public static final int match_parent = 0x7f0904ad;
        public static final int top = 0x7f0907b7;
        public static final int wrap_content = 0x7f090cad;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f110037;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] CoverFlowView = {
            0x7f0401a2, 0x7f0401a3, 0x7f040353, 0x7f040645, 0x7f0407b4
        };
        public static final int CoverFlowView_coverflowGravity = 0;
        public static final int CoverFlowView_coverflowLayoutMode = 1;
        public static final int CoverFlowView_loopMode = 2;
        public static final int CoverFlowView_scaleRatio = 3;
        public static final int CoverFlowView_visibleViews = 4;
    }
}
