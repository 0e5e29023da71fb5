/*
 * Holds a fixed, in-memory catalog of ringtones and answers every lookup against it: by id, by
 * string key, by category, by keyword, and several ranked or rotating selections. All queries read
 * the same immutable ITEMS list, and the id map is built from it once when the object initializes,
 * so nothing is ever added or removed at runtime. Category queries treat ALL as a wildcard,
 * because no item carries it as its own category. Ranked selections order by the heat field, and
 * ties keep the list order.
 */
package com.allarel.adapp.data

import com.allarel.adapp.R

/**
 * A singleton object, so the catalog and its index are built once, on first access, and are shared
 * by every caller.
 */
object RingtoneData {

    /**
     * Used as the wildcard category; byCategory and countOf compare against it and return the
     * whole list instead of filtering.
     */
    const val ALL = "全部"

    /**
     * Puts ALL first, followed by the eight category strings the items use; the strings must match
     * Ringtone.category exactly, or filtering on them returns nothing.
     */
    val CATEGORIES: List<String> = listOf(
        ALL, "清晨唤醒", "温柔治愈", "轻快流行", "电音节奏", "国风雅韵", "搞笑整蛊", "影视氛围", "节日喜庆"
    )

    /**
     * Listed in ascending id order, grouped by category. List order matters: it decides
     * todayPick's rotation, breaks heat ties in hot and picks, and sets the order sameCategory
     * returns.
     */
    val ITEMS: List<Ringtone> = listOf(
        // 清晨唤醒
        Ringtone(1, "晨光序曲", "晨光社", "清晨唤醒", 16, 186, "人气", 0, R.raw.r_1),
        Ringtone(2, "窗边鸟鸣", "风铃工坊", "清晨唤醒", 16, 142, null, 1, R.raw.r_2),
        Ringtone(3, "早安咖啡", "小满音乐", "清晨唤醒", 15, 98, null, 5, R.raw.r_3),
        Ringtone(4, "微风闹钟", "云上乐团", "清晨唤醒", 16, 121, null, 3, R.raw.r_4),
        Ringtone(5, "日出电台", "电波小组", "清晨唤醒", 17, 167, "新声", 2, R.raw.r_5),
        Ringtone(6, "林间晨跑", "野径乐队", "清晨唤醒", 16, 76, null, 6, R.raw.r_6),
        Ringtone(7, "第一缕光", "晨光社", "清晨唤醒", 16, 154, null, 4, R.raw.r_7),
        Ringtone(8, "清新开始", "小满音乐", "清晨唤醒", 15, 63, null, 1, R.raw.r_8),
        Ringtone(9, "晨露", "风铃工坊", "清晨唤醒", 15, 89, null, 3, R.raw.r_9),
        Ringtone(10, "阳光早餐", "云上乐团", "清晨唤醒", 16, 111, null, 5, R.raw.r_10),
        Ringtone(11, "唤醒时刻", "电波小组", "清晨唤醒", 16, 133, "人气", 0, R.raw.r_11),
        Ringtone(12, "早起打卡", "小满音乐", "清晨唤醒", 15, 57, null, 7, R.raw.r_12),
        // 温柔治愈
        Ringtone(13, "晚风拥抱", "沐光计划", "温柔治愈", 17, 203, "人气", 2, R.raw.r_13),
        Ringtone(14, "星河入梦", "夜航船", "温柔治愈", 18, 178, "人气", 0, R.raw.r_14),
        Ringtone(15, "雨后空气", "木木工作室", "温柔治愈", 17, 96, null, 3, R.raw.r_15),
        Ringtone(16, "轻声晚安", "沐光计划", "温柔治愈", 17, 164, null, 4, R.raw.r_16),
        Ringtone(17, "窝在沙发", "日常Sound", "温柔治愈", 16, 118, null, 5, R.raw.r_17),
        Ringtone(18, "月光信笺", "夜航船", "温柔治愈", 17, 147, "新声", 2, R.raw.r_18),
        Ringtone(19, "温柔回响", "木木工作室", "温柔治愈", 16, 132, null, 1, R.raw.r_19),
        Ringtone(20, "慢慢来", "日常Sound", "温柔治愈", 17, 91, null, 6, R.raw.r_20),
        Ringtone(21, "云端呼吸", "沐光计划", "温柔治愈", 18, 199, "人气", 3, R.raw.r_21),
        Ringtone(22, "暖手咖啡", "夜航船", "温柔治愈", 16, 74, null, 5, R.raw.r_22),
        Ringtone(23, "静谧时刻", "木木工作室", "温柔治愈", 17, 108, null, 7, R.raw.r_23),
        Ringtone(24, "心安之处", "日常Sound", "温柔治愈", 16, 85, null, 0, R.raw.r_24),
        // 轻快流行
        Ringtone(25, "心动节拍", "糖分乐队", "轻快流行", 15, 211, "人气", 4, R.raw.r_25),
        Ringtone(26, "甜度刚好", "小满音乐", "轻快流行", 16, 156, null, 4, R.raw.r_26),
        Ringtone(27, "夏日来信", "糖分乐队", "轻快流行", 16, 183, "新声", 1, R.raw.r_27),
        Ringtone(28, "街头漫步", "城市客", "轻快流行", 15, 102, null, 3, R.raw.r_28),
        Ringtone(29, "电台情歌", "城市客", "轻快流行", 16, 137, null, 0, R.raw.r_29),
        Ringtone(30, "恋爱预告", "糖分乐队", "轻快流行", 15, 174, "人气", 4, R.raw.r_30),
        Ringtone(31, "周末出发", "小满音乐", "轻快流行", 16, 92, null, 6, R.raw.r_31),
        Ringtone(32, "快乐加倍", "城市客", "轻快流行", 15, 128, null, 5, R.raw.r_32),
        Ringtone(33, "晴天信号", "糖分乐队", "轻快流行", 16, 145, null, 3, R.raw.r_33),
        Ringtone(34, "一路生花", "小满音乐", "轻快流行", 16, 166, "人气", 1, R.raw.r_34),
        Ringtone(35, "青春频道", "城市客", "轻快流行", 15, 79, null, 2, R.raw.r_35),
        Ringtone(36, "微笑来电", "花火计划", "轻快流行", 15, 114, null, 4, R.raw.r_36),
        // 电音节奏
        Ringtone(37, "霓虹脉冲", "脉冲实验室", "电音节奏", 15, 192, "人气", 2, R.raw.r_37),
        Ringtone(38, "午夜频率", "夜行电台", "电音节奏", 16, 176, null, 0, R.raw.r_38),
        Ringtone(39, "低音风暴", "脉冲实验室", "电音节奏", 15, 158, "新声", 7, R.raw.r_39),
        Ringtone(40, "赛博来电", "电子羊", "电音节奏", 16, 141, null, 3, R.raw.r_40),
        Ringtone(41, "电荷满格", "夜行电台", "电音节奏", 15, 123, null, 5, R.raw.r_41),
        Ringtone(42, "未来派对", "电子羊", "电音节奏", 15, 167, "人气", 4, R.raw.r_42),
        Ringtone(43, "星舰信号", "脉冲实验室", "电音节奏", 16, 109, null, 2, R.raw.r_43),
        Ringtone(44, "夜行列车", "夜行电台", "电音节奏", 16, 135, null, 6, R.raw.r_44),
        Ringtone(45, "声浪来袭", "电子羊", "电音节奏", 15, 151, null, 0, R.raw.r_45),
        Ringtone(46, "光年之外", "脉冲实验室", "电音节奏", 16, 189, "人气", 1, R.raw.r_46),
        Ringtone(47, "电子心跳", "夜行电台", "电音节奏", 15, 97, null, 3, R.raw.r_47),
        Ringtone(48, "节拍失控", "电子羊", "电音节奏", 15, 77, null, 7, R.raw.r_48),
        // 国风雅韵
        Ringtone(49, "长安月色", "墨弦", "国风雅韵", 17, 208, "人气", 7, R.raw.r_49),
        Ringtone(50, "烟雨江南", "青山社", "国风雅韵", 17, 162, null, 3, R.raw.r_50),
        Ringtone(51, "竹影清风", "墨弦", "国风雅韵", 16, 138, null, 6, R.raw.r_51),
        Ringtone(52, "山水之间", "青山社", "国风雅韵", 17, 149, "新声", 1, R.raw.r_52),
        Ringtone(53, "一纸春秋", "墨弦", "国风雅韵", 16, 112, null, 5, R.raw.r_53),
        Ringtone(54, "墨色山河", "听松阁", "国风雅韵", 17, 173, "人气", 7, R.raw.r_54),
        Ringtone(55, "月下独酌", "青山社", "国风雅韵", 16, 126, null, 4, R.raw.r_55),
        Ringtone(56, "青瓷", "听松阁", "国风雅韵", 16, 88, null, 3, R.raw.r_56),
        Ringtone(57, "故人归", "墨弦", "国风雅韵", 17, 154, null, 2, R.raw.r_57),
        Ringtone(58, "落花时节", "青山社", "国风雅韵", 16, 101, null, 4, R.raw.r_58),
        Ringtone(59, "云水谣", "听松阁", "国风雅韵", 17, 147, null, 1, R.raw.r_59),
        Ringtone(60, "听雨", "墨弦", "国风雅韵", 16, 73, null, 7, R.raw.r_60),
        // 搞笑整蛊
        Ringtone(61, "老板来电", "段子铺", "搞笑整蛊", 14, 197, "人气", 5, R.raw.r_61),
        Ringtone(62, "外卖到了", "段子铺", "搞笑整蛊", 15, 168, null, 5, R.raw.r_62),
        Ringtone(63, "起床失败", "快乐源泉", "搞笑整蛊", 14, 153, "新声", 5, R.raw.r_63),
        Ringtone(64, "甲方驾到", "段子铺", "搞笑整蛊", 15, 181, "人气", 7, R.raw.r_64),
        Ringtone(65, "群聊艾特", "快乐源泉", "搞笑整蛊", 14, 126, null, 6, R.raw.r_65),
        Ringtone(66, "妈我错了", "段子铺", "搞笑整蛊", 15, 142, null, 4, R.raw.r_66),
        Ringtone(67, "摸鱼时间", "快乐源泉", "搞笑整蛊", 14, 107, null, 1, R.raw.r_67),
        Ringtone(68, "假装开会", "段子铺", "搞笑整蛊", 15, 118, null, 3, R.raw.r_68),
        Ringtone(69, "鹅叫铃声", "快乐源泉", "搞笑整蛊", 14, 163, "人气", 6, R.raw.r_69),
        Ringtone(70, "催稿循环", "段子铺", "搞笑整蛊", 15, 94, null, 2, R.raw.r_70),
        Ringtone(71, "干饭提醒", "快乐源泉", "搞笑整蛊", 14, 131, null, 5, R.raw.r_71),
        Ringtone(72, "周末加班", "段子铺", "搞笑整蛊", 15, 66, null, 7, R.raw.r_72),
        // 影视氛围
        Ringtone(73, "长夜微光", "帧声工作室", "影视氛围", 17, 156, "人气", 0, R.raw.r_73),
        Ringtone(74, "疑云初起", "银幕原声", "影视氛围", 16, 128, null, 7, R.raw.r_74),
        Ringtone(75, "少年远行", "帧声工作室", "影视氛围", 17, 143, null, 3, R.raw.r_75),
        Ringtone(76, "归途列车", "银幕原声", "影视氛围", 17, 118, null, 4, R.raw.r_76),
        Ringtone(77, "旧城往事", "帧声工作室", "影视氛围", 16, 105, null, 5, R.raw.r_77),
        Ringtone(78, "暗涌", "银幕原声", "影视氛围", 17, 152, "新声", 7, R.raw.r_78),
        Ringtone(79, "江湖再见", "帧声工作室", "影视氛围", 16, 174, "人气", 2, R.raw.r_79),
        Ringtone(80, "山海关外", "银幕原声", "影视氛围", 17, 91, null, 6, R.raw.r_80),
        Ringtone(81, "破晓时分", "帧声工作室", "影视氛围", 16, 134, null, 1, R.raw.r_81),
        Ringtone(82, "旧照片", "银幕原声", "影视氛围", 16, 82, null, 5, R.raw.r_82),
        Ringtone(83, "风起云涌", "帧声工作室", "影视氛围", 17, 146, null, 0, R.raw.r_83),
        Ringtone(84, "归家路口", "银幕原声", "影视氛围", 16, 71, null, 4, R.raw.r_84),
        // 节日喜庆
        Ringtone(85, "新春序曲", "民俗乐团", "节日喜庆", 16, 213, "人气", 4, R.raw.r_85),
        Ringtone(86, "鞭炮迎春", "民俗乐团", "节日喜庆", 15, 178, null, 0, R.raw.r_86),
        Ringtone(87, "生日祝福", "礼物盒乐队", "节日喜庆", 16, 149, null, 2, R.raw.r_87),
        Ringtone(88, "圣诞铃铛", "冬日乐队", "节日喜庆", 16, 97, null, 1, R.raw.r_88),
        Ringtone(89, "婚礼进行曲", "弦乐四重奏", "节日喜庆", 16, 132, null, 4, R.raw.r_89),
        Ringtone(90, "中秋月圆", "民乐小组", "节日喜庆", 16, 116, null, 3, R.raw.r_90),
        Ringtone(91, "端午龙舟", "民乐小组", "节日喜庆", 15, 138, null, 6, R.raw.r_91),
        Ringtone(92, "新年倒计时", "民俗乐团", "节日喜庆", 16, 158, null, 5, R.raw.r_92),
        Ringtone(93, "金蛇狂舞", "民俗乐团", "节日喜庆", 16, 201, "人气", 4, R.raw.r_93),
        Ringtone(94, "团圆饭", "礼物盒乐队", "节日喜庆", 16, 124, null, 0, R.raw.r_94),
        Ringtone(95, "烟花满天", "冬日乐队", "节日喜庆", 15, 167, "新声", 2, R.raw.r_95),
        Ringtone(96, "福到门前", "民俗乐团", "节日喜庆", 15, 143, null, 5, R.raw.r_96),
    )

    /**
     * Built eagerly from ITEMS. If two items shared an id, associateBy would keep the later one;
     * here the ids 1 to 96 are all distinct.
     */
    private val index: Map<Int, Ringtone> = ITEMS.associateBy { it.id }

    /**
     * Returns null for any id that has no entry in the index, such as 0 or 97.
     */
    fun byId(id: Int): Ringtone? = index[id]

    /**
     * Strips one leading "r" and parses the rest, so "r12" and "12" both resolve to item 12. "rx"
     * fails to parse and gives null, and "r97" parses but has no entry, so it also gives null.
     */
    fun byKey(key: String): Ringtone? =
        key.removePrefix("r").toIntOrNull()?.let { index[it] }

    /**
     * ALL returns the ITEMS list itself instead of a filtered copy. An unknown category string
     * returns an empty list.
     */
    fun byCategory(category: String): List<Ringtone> =
        if (category == ALL) ITEMS else ITEMS.filter { it.category == category }

    fun search(keyword: String): List<Ringtone> {
        // Trimming first means a query of only spaces counts as empty, not as a search for spaces.
        val k = keyword.trim()
        // A blank query returns the full catalog, not an empty result.
        if (k.isEmpty()) return ITEMS
        return ITEMS.filter {
            // The match is a case-insensitive substring test on title, artist or category; case
            // only matters for Latin letters, as in an artist name like "日常Sound" matched by
            // "sound".
            it.title.contains(k, true) || it.artist.contains(k, true) || it.category.contains(k, true)
        }
    }

    /**
     * Gives the same number as byCategory(category).size without building the filtered list, so
     * ALL gives 96 and an unknown name gives 0.
     */
    fun countOf(category: String): Int =
        if (category == ALL) ITEMS.size else ITEMS.count { it.category == category }

    /**
     * sortedByDescending is stable, so items with equal heat keep their list order. A limit above
     * 96 returns all items, and a negative limit makes take throw.
     */
    fun hot(limit: Int = 5): List<Ringtone> =
        ITEMS.sortedByDescending { it.heat }.take(limit)

    /**
     * floorMod wraps any day number into 0..95, so negative numbers work too. For example, 100
     * maps to index 4 (id 5) and -1 maps to index 95 (id 96), and the pick repeats every 96 days.
     */
    fun todayPick(dayOfYear: Int): Ringtone =
        ITEMS[Math.floorMod(dayOfYear, ITEMS.size)]

    /**
     * groupBy keeps categories in the order they first appear. Taking the top two by heat from
     * each of the eight groups gives at most 16 candidates, which are then ranked across
     * categories by heat and cut to limit. A category can therefore be missing from the result,
     * but it never has more than two entries.
     */
    fun picks(limit: Int = 12): List<Ringtone> =
        ITEMS.groupBy { it.category }.values
            .flatMap { list -> list.sortedByDescending { it.heat }.take(2) }
            .sortedByDescending { it.heat }
            .take(limit)

    /**
     * Excludes the given item by id and keeps the first matches in list order, not by heat. A
     * category with fewer than limit other items returns all of them, and an item whose category
     * matches nothing returns an empty list.
     */
    fun sameCategory(item: Ringtone, limit: Int = 4): List<Ringtone> =
        ITEMS.filter { it.category == item.category && it.id != item.id }.take(limit)
}
