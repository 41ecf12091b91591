/*
 * Maps color names to int resource IDs. The values are not ARGB colors, so a caller must resolve
 * one through Resources.getColor before painting with it. Each value splits into 0x7f for the
 * app's own package, 0x06 for the color type shared by every entry here, and a 16-bit entry index.
 * For example, aqua 0x7f060081 is entry 0x81 of the color type. Passing one of these ints straight
 * to setBackgroundColor or Paint.setColor would paint the ID bits instead of the named color. The
 * class keeps no state and needs no call order.
 */
package com.brinorix.scaleunitbd;

/**
 * Every field is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it. After any value changes, all readers must be recompiled or they keep
 * the old number. Entry indexes do not follow name order: white is 0x00, ivory 0x01 and aliceblue
 * 0x2c. No loop or arithmetic over names may assume adjacency. Spelling twins such as darkgray
 * 0x4e and darkgrey 0x4f, or slategray 0x68 and slategrey 0x69, are distinct IDs, so comparing IDs
 * treats them as different whatever colors they resolve to.
 */
public final class R$color {
    /** 爱丽丝蓝 */
    public static final int aliceblue=0x7f06002c;
    /** 灰白色 */
    public static final int antiquewhite=0x7f060022;
    /** 水绿色 */
    public static final int aqua=0x7f060081;
    /** 浅绿色 */
    public static final int aquamarine=0x7f060062;
    /** 天蓝色 */
    public static final int azure=0x7f06002a;
    /** 米色 */
    public static final int beige=0x7f060027;
    /**
     * 橘黄
     */
    public static final int bisque=0x7f06000d;
    /** 黑色 */
    public static final int black=0x7f060090;
    /**
     * 发白
     */
    public static final int blanchedalmond=0x7f06000b;
    /** 蓝色 */
    public static final int blue=0x7f06008c;
    /** 蓝紫色 */
    public static final int blueviolet=0x7f06005b;
    /** 褐色 */
    public static final int brown=0x7f060050;

    /** 实木色*/
    public static final int burlywood=0x7f060034;
    /**
     * 军兰
     */
    public static final int cadetblue=0x7f060070;
    /**
     * 黄绿
     */
    public static final int chartreuse=0x7f060063;
    /**
     * 巧克力  深褐色
     */
    public static final int chocolate=0x7f06003f;

    /**
     * 珊瑚红
     */
    public static final int coral=0x7f060017;
    /**
     * 矢车菊兰
     */
    public static final int cornflowerblue=0x7f06006f;
    /**
     * 玉米丝
     */
    public static final int cornsilk=0x7f060007;
    /**
     * 深洋红
     */
    public static final int crimson=0x7f060037;
    /**
     * 青色
     */
    public static final int cyan=0x7f060082;

    /**
     * 深兰
     */
    public static final int darkblue=0x7f06008e;
    /**
     * 深青色
     */
    public static final int darkcyan=0x7f060088;
    /**
     * 深金橙
     */
    public static final int darkgoldenrod=0x7f060047;
    /** 深灰 */
    public static final int darkgray=0x7f06004e;
    /** 深绿 */
    public static final int darkgreen=0x7f06008b;
    /** 深灰 */
    public static final int darkgrey=0x7f06004f;
    /**
     * 暗卡其色
     */
    public static final int darkkhaki=0x7f060044;
    /** 深洋红 */
    public static final int darkmagenta=0x7f060059;
    /**
     * 深橄榄绿
     */
    public static final int darkolivegreen=0x7f060071;
    /**
     * 深橙
     */
    public static final int darkorange=0x7f060016;
    /**
     * 暗紫
     */
    public static final int darkorchid=0x7f060052;
    /** 深红 */
    public static final int darkred=0x7f06005a;
    /**
     * 深鲑红
     */
    public static final int darksalmon=0x7f060031;
    /**
     * 墨绿
     */
    public static final int darkseagreen=0x7f060057;
    /** 深灰蓝板岩 */
    public static final int darkslateblue=0x7f060074;
    /** 灰板岩暗灰色 */
    public static final int darkslategray=0x7f06007a;
    /** 灰板岩暗灰色 */
    public static final int darkslategrey=0x7f06007b;
    /**
     * 深绿宝石
     */
    public static final int darkturquoise=0x7f060086;
    /**
     * 暗紫罗兰色
     */
    public static final int darkviolet=0x7f060054;
    /** 深粉色 */
    public static final int deeppink=0x7f06001b;
    /** 深天蓝 */
    public static final int deepskyblue=0x7f060087;
    /**
     * 暗灰
     */
    public static final int dimgray=0x7f06006c;
    /**
     * 暗灰
     */
    public static final int dimgrey=0x7f06006d;
    /**
     * 道奇蓝
     */
    public static final int dodgerblue=0x7f06007f;
    /**
     * 砖红
     */
    public static final int firebrick=0x7f060048;
    /**
     * 花卉白
     */
    public static final int floralwhite=0x7f060005;

    /**
     * 森林绿
     */
    public static final int forestgreen=0x7f06007d;
    /** 洋红 */
    public static final int fuchsia=0x7f06001c;
    /**
     * 瓦灰
     */
    public static final int gainsboro=0x7f060036;
    /** 幽灵白 */
    public static final int ghostwhite=0x7f060024;
    /**
     * 金色
     */
    public static final int gold=0x7f060011;
    /**
     * 金麒麟色
     */
    public static final int goldenrod=0x7f060039;
    /** 灰色 */
    public static final int gray=0x7f06005e;
    /**
     * 绿色
     */
    public static final int green=0x7f06008a;
    /**
     * 青黄
     */
    public static final int greenyellow=0x7f06004c;


    /**
     * 蜜色
     */
    public static final int honeydew=0x7f06002b;
    /**
     * 亮粉
     */
    public static final int hotpink=0x7f060018;
    /** 印度红 */
    public static final int indianred=0x7f060041;
    /**
     * 靛青
     */
    public static final int indigo=0x7f060072;
    /**
     * 象牙白
     */
    public static final int ivory=0x7f060001;
    /**
     * 黄褐色
     */
    public static final int khaki=0x7f06002d;
    /**
     * 浅灰色
     */
    public static final int lavender=0x7f060032;
    /**
     * 微红
     */
    public static final int lavenderblush=0x7f060009;
    /**
     * 草绿
     */
    public static final int lawngreen=0x7f060064;
    /**
     * 浅黄
     */
    public static final int lemonchiffon=0x7f060006;
    /**
     * 浅蓝
     */
    public static final int lightblue=0x7f06004d;
    /**
     * 浅珊瑚红
     */
    public static final int lightcoral=0x7f06002e;
    /**
     * 浅青色
     */
    public static final int lightcyan=0x7f060033;
    /**
     * 浅金墨色
     */
    public static final int lightgoldenrodyellow=0x7f060020;
    /**
     * 浅灰
     */
    public static final int lightgray=0x7f06003c;
    /**
     * 浅绿
     */
    public static final int lightgreen=0x7f060056;
    /**
     * 浅灰色
     */
    public static final int lightgrey=0x7f06003d;
    /** 浅粉红 */
    public static final int lightpink=0x7f060013;
    /** 浅橙 */
    public static final int lightsalmon=0x7f060015;
    /**
     * 浅海绿
     */
    public static final int lightseagreen=0x7f06007e;
    /** 浅天蓝 */
    public static final int lightskyblue=0x7f06005c;
    /** 浅石板灰 */
    public static final int lightslategray=0x7f060066;
    /** 浅石板灰 */
    public static final int lightslategrey=0x7f060067;
    /**
     * 浅灰蓝
     */
    public static final int lightsteelblue=0x7f06004a;
    /** 浅黄色*/
    public static final int lightyellow=0x7f060002;
    /**
     * 酸橙色
     */
    public static final int lime=0x7f060084;
    /** 酸橙绿 */
    public static final int limegreen=0x7f060079;
    /**
     * 亚麻色
     */
    public static final int linen=0x7f060021;
    /**
     * 洋红
     */
    public static final int magenta=0x7f06001d;
    /**
     * 栗色
     */
    public static final int maroon=0x7f060061;
    /**间宝蓝色*/
    public static final int mediumaquamarine=0x7f06006e;
    /**
     * 间蓝紫色
     */
    public static final int mediumblue=0x7f06008d;
    /**
     * 间兰花紫
     */
    public static final int mediumorchid=0x7f060046;
    /**
     * 间紫色
     */
    public static final int mediumpurple=0x7f060055;
    /**
     * 间海洋绿
     */
    public static final int mediumseagreen=0x7f060078;
    /**
     * 间岩板蓝色
     */
    public static final int mediumslateblue=0x7f060065;
    /**
     * 间春绿色
     */
    public static final int mediumspringgreen=0x7f060085;
    /**
     * 间绿宝石
     */
    public static final int mediumturquoise=0x7f060073;
    /**
     * 间紫罗兰色
     */
    public static final int mediumvioletred=0x7f060042;
    /**
     * 午夜蓝色
     */
    public static final int midnightblue=0x7f060080;
    /**
     * 薄龙奶油色
     */
    public static final int mintcream=0x7f060025;
    /**
     * 另椒粉红
     */
    public static final int mistyrose=0x7f06000c;
    /*** 鹿皮色 */
    public static final int moccasin=0x7f06000e;
    /**
     * 纳瓦白
     */
    public static final int navajowhite=0x7f06000f;
    /**
     * 海军蓝
     */
    public static final int navy=0x7f06008f;
    /**
     * 旧花色
     */
    public static final int oldlace=0x7f06001f;
    /**
     * 橄榄色
     */
    public static final int olive=0x7f06005f;
    /** 橄榄褐色 */
    public static final int olivedrab=0x7f06006a;
    /**
     * 橙色
     */
    public static final int orange=0x7f060014;
    /**
     * 橙红色
     */
    public static final int orangered=0x7f06001a;
    /** 淡紫色 */
    public static final int orchid=0x7f06003a;
    /** 粉金色 */
    public static final int palegoldenrod=0x7f06002f;
    /**
     * 淡绿色
     */
    public static final int palegreen=0x7f060053;
    /** 灰绿宝石 */
    public static final int paleturquoise=0x7f06004b;
    /** 苍紫罗兰色 */
    public static final int palevioletred=0x7f060038;
    /**
     * 木瓜橘
     */
    public static final int papayawhip=0x7f06000a;
    /**
     * 桃棕色花
     */
    public static final int peachpuff=0x7f060010;
    /**
     * 秘鲁色
     */
    public static final int peru=0x7f060040;
    /*** 淡粉色 */
    public static final int pink=0x7f060012;
    /** 梅花紫 */
    public static final int plum=0x7f060035;
    /** 淡粉蓝 */
    public static final int powderblue=0x7f060049;
    /*** 紫色*/
    public static final int purple=0x7f060060;
    /**
     * 纯红
     */
    public static final int red=0x7f06001e;
    /**
     * 玫瑰褐色
     */
    public static final int rosybrown=0x7f060045;
    /**
     * 皇家蓝
     */
    public static final int royalblue=0x7f060076;
    /**
     * 鞍褐色
     */
    public static final int saddlebrown=0x7f060058;
    /**
     * 鲑红
     */
    public static final int salmon=0x7f060023;
    /**
     * 沙褐色
     */
    public static final int sandybrown=0x7f060029;
    /** 海洋绿 */
    public static final int seagreen=0x7f06007c;
    /** 海贝壳*/
    public static final int seashell=0x7f060008;
    /** 赭土 */
    public static final int sienna=0x7f060051;
    /**
     * 白银灰色
     */
    public static final int silver=0x7f060043;
    /**
     * 天蓝
     */
    public static final int skyblue=0x7f06005d;
    /**
     * 岩板蓝色
     */
    public static final int slateblue=0x7f06006b;
    /**
     * 岩板灰色
     */
    public static final int slategray=0x7f060068;
    /**
     * 岩板灰色
     */
    public static final int slategrey=0x7f060069;
    /**
     * 雪白
     */
    public static final int snow=0x7f060004;

    /*** 春绿色*/
    public static final int springgreen=0x7f060083;
    /**
     * 钢兰
     */
    public static final int steelblue=0x7f060075;
    /**
     * 铁黄
     */
    public static final int tan=0x7f06003e;
    /**
     * 水鸭色
     */
    public static final int teal=0x7f060089;
    /**
     * 蓟紫
     */
    public static final int thistle=0x7f06003b;
    /**
     * 番茄红
     */
    public static final int tomato=0x7f060019;
    /** 青绿 */
    public static final int turquoise=0x7f060077;
    /** 紫罗兰 */
    public static final int violet=0x7f060030;
    /** 暗色麦子 */
    public static final int wheat=0x7f060028;
    /**
     * 白色
     */
    public static final int white=0x7f060000;
    /**
     * 白烟
     */
    public static final int whitesmoke=0x7f060026;
    /** 黄色*/
    public static final int yellow=0x7f060003;
}
