package com.pulltorefresh;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004c;
        public static final int activity_vertical_margin = 0x7f06004d;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f0700ae;
        public static final int ic_login = 0x7f0700b0;
        public static final int ptr_pulltorefresh_arrow = 0x7f0700e8;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ptr_id_header = 0x7f08019c;
        public static final int ptr_id_image = 0x7f08019d;
        public static final int ptr_id_last_updated = 0x7f08019e;
        public static final int ptr_id_spinner = 0x7f08019f;
        public static final int ptr_id_text = 0x7f0801a0;

        public static final int ptr_id_textwrapper = 0x7f0801a1;
        public static final int action_settings = 0x7f080017;

        private id() {
        }
    }

    public static final class layout {
        public static final int ptr_header = 0x7f0b007e;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 0x7f0c0001;

        private menu() {
        }
    }

    public static final class string {
        public static final int ptr_last_updated = 0x7f0e0176;
        public static final int ptr_pull_to_refresh = 0x7f0e0177;
        public static final int ptr_refreshing = 0x7f0e0178;
        public static final int ptr_release_to_refresh = 0x7f0e0179;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0f0006;
        public static final int ptr_arrow = 0x7f0f020c;
        public static final int ptr_header = 0x7f0f020d;
        public static final int ptr_headerContainer = 0x7f0f020e;
        public static final int ptr_last_updated = 0x7f0f020f;
        public static final int ptr_spinner = 0x7f0f0210;
        public static final int ptr_text = 0x7f0f0211;
        public static final int ptr_textwrapper = 0x7f0f0212;

        private style() {
        }
    }
}
