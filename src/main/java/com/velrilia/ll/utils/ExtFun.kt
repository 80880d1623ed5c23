/*
 * Standalone puzzle helpers: finding the index pair that sums to a target, reversing digits with a
 * 32-bit overflow guard, parsing Roman numerals, and finding the longest common prefix by folding
 * a pairwise compare; main runs each on fixed inputs and prints the results.
 */
package com.velrilia.ll.utils

/*
思路：
将map中的key改为剩余值
* */
fun twoSum(nums: IntArray, target: Int): IntArray {
    val result = intArrayOf(0, 0)
    val map = mutableMapOf<Int, Int>()
    for (index in nums.indices) {
        // Keys are the complements still needed; for [3,2,4] and 6, index 2 finds key 4 stored by
        // index 1, giving [2,1], and with no match the result stays [0,0].
        if (map.containsKey(nums[index])) {
            result[0] = index
            result[1] = map[nums[index]]!!
            break
        }
        map[target - nums[index]] = index
    }
    return result
}


/*给你一个 32 位的有符号整数 x ，返回将 x 中的数字部分反转后的结果。

如果反转后整数超过 32 位的有符号整数的范围 [−231,  231 − 1] ，就返回 0。
 假设环境不允许存储 64 位整数（有符号或无符号）。
输入：x = 123
输出：321
* */
fun reverse(x: Int): Int {
    var xx = x
    var rev = 0
    while (xx != 0) {
        // 每次取末尾数字
        val digit = xx % 10
        // 每次末尾去除
        xx /= 10
        // 214748364 is Int.MAX_VALUE / 10, so checking before the multiply catches overflow; a
        // negative x yields negative digits because % keeps the dividend's sign.
        if (rev > 214748364 || rev == 214748364 && digit > 7){
            return 0
        }
        if (rev < -214748364 || rev == -214748364 && digit < -8) {
            return 0
        }
        // 每次 乘以10，最后一位空出来
        rev = rev * 10 + digit
    }
    return rev
}


/*
罗马数字包含以下七种字符:
 I，V，X，L，C，D 和 M
* */
fun romanToInt(s: String): Int {
    /*
    * II = 1+1 = 2
    * IV = 5-1 = 4
    * VI = 5+1 = 6
    * LVIII = 50+5+1+1+1 = 58
    * IIV = 5-1-1 = 3
    * IIIV = 5-1-1-1 = 2
    *
    * 当前值小于后一个值 -
    * 当前值大于后一个值 +
     * */
    var accumulation = 0
    //辅助记录当前值的索引
    var index = 0
    // s must be non-empty; a value is subtracted when the next is larger, so MCMIV gives
    // 1000-100+1000-1 plus the final 5, which is 1904.
    var currentValue = getValue(s[index])
    var nextValue: Int
    ++index
    for (i in index until s.length) {
        nextValue = getValue(s[i])
        if (currentValue < nextValue) {
            accumulation -= currentValue
        } else {
            accumulation += currentValue
        }
        currentValue = nextValue
    }

    return accumulation + currentValue
}

fun getValue(c: Char): Int {
    return when (c) {
        'I' -> 1
        'V' -> 5
        'X' -> 10
        'L' -> 50
        'C' -> 100
        'D' -> 500
        'M' -> 1000
        else -> 0
    }
}

fun main(args: Array<String>) {
    val result = twoSum(intArrayOf(3, 2, 4), 6)
    println(result)
    val reversed = reverse(1534236469)
    println(reversed)
    val romanValue = romanToInt("IIIV")
    println(romanValue)
/*
* 编写一个函数来查找字符串数组中的最长公共前缀。
如果不存在公共前缀，返回空字符串 ""。
* */
    val s = longestCommonPrefix("flower", "flow", "flight")

    print(s)

}

fun longestCommonPrefix(vararg strs: String): String {
    if (strs.isEmpty()) return ""
    var prefix = strs[0]

    for (i in 1 until strs.size) {
        // Two String arguments pick the non-vararg overload, and the prefix only shrinks, so
        // flower, flow, flight gives flow and then fl.
        prefix = longestCommonPrefix(prefix, strs[i])
        if (prefix.isEmpty()) {
            return ""
        }
    }
    return prefix
}

fun longestCommonPrefix(str1: String, str2: String): String {
    val length = minOf(str1.length, str2.length)
    var index = 0
    while (index < length && str1[index] == str2[index]) {
        ++index
    }
    return str1.substring(0, index)
}
