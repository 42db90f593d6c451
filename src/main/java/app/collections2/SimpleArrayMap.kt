/*
 * A map that keeps one sorted IntArray of key hashes and a parallel flat array where entry i's key
 * sits at 2*i and its value at 2*i+1. Lookups binary-search the hashes and then scan the run of
 * equal hashes for a matching key. put either overwrites in place, or grows both arrays and shifts
 * later entries right so hashes stay sorted. equals, hashCode and toString walk the first size
 * entries of these same arrays.
 */
package app.collections2

import java.util.ConcurrentModificationException

/**
 * 基于有序哈希数组的简单映射，允许空键
 */
public class SimpleArrayMap<K, V> {
    var hashes: IntArray = BleTransport.EMPTY_INTS // 有序哈希数组, 每个条目一个哈希值
    var array: Array<Any?> = BleTransport.EMPTY_OBJECTS // 键值数组, 每个条目使用2个位置：一个存储键，另一个存储值
    var size = 0 // 存储的元素数量（条目数）

    /**
     * Both arrays start empty, so the first put grows them to 4 slots.
     */
    public constructor() : this(0)

    /**
     * 创建[SimpleArrayMap]
     *
     * [capacity]参数当前未使用
     */
    public constructor(capacity: Int)

    // 使用[key]检索值，如果不存在，则为null
    @Suppress("UNCHECKED_CAST")
    public operator fun get(key: K?): V? {
        val index = if (key == null) indexOfNull() else indexOf(key.hashCode(), key) // 定位key在hashes数组的索引
        return if (index >= 0) array[(index shl 1) + 1] as V? else null // 索引有效时, 读取array中的对应值 (值位于键后)
    }

    // 根据key的哈希, 通过二分查找, 在有序哈希数组中定位key
    fun indexOf(hash: Int, key: Any?): Int {
        val n = size
        if (n == 0) return -1
        var index = BleTransport.binarySearch(n, hash, hashes) // 使用二分查找哈希在hashes的索引
        if (index < 0) return index // 哈希未找到, 返回负值
        if (key == array[index shl 1]) return index // 定位哈希对应键 (array[index shl 1]), 若与key相等, 返回索引

        // 否则，在具有相同哈希值的相邻索引中向后向前遍历, 直到找到与key相同的键, 返回其索引
        var end: Int
        // Equal hashes sit next to each other, so the key can be on either side of the slot the
        // search hit. Scan forward first, then backward.
        end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }
        index--
        while (index >= 0 && hashes[index] == hash) {
            if (key == array[index shl 1]) return index
            index--
        }
        // For a missing key the scan ends just past the equal-hash run. For example, hashes
        // [3,5,5,9] and an absent key with hash 5 give end 3 and return -4, which put inverts back
        // to slot 3.
        return end.inv()
    }

    // 定位null键的索引 (null键的哈希为0)
    fun indexOfNull(): Int {
        val n = size
        if (n == 0) return -1
        // Non-null keys whose hashCode is 0 share this run with the null key. Only a stored null
        // key matches here.
        var index = BleTransport.binarySearch(n, 0, hashes)
        if (index < 0) return index
        if (array[index shl 1] == null) return index
        var end: Int
        end = index + 1
        while (end < n && hashes[end] == 0) {
            if (array[end shl 1] == null) return end
            end++
        }
        index--
        while (index >= 0 && hashes[index] == 0) {
            if (array[index shl 1] == null) return index
            index--
        }
        return end.inv()
    }

    // 添加条目或替换值(替换条目的值)
    @Suppress("UNCHECKED_CAST")
    public fun put(key: K, value: V): V? {
        val osize = size // 原有条目个数
        // A null key uses hash 0 so that it lands where indexOfNull searches.
        val hash = if (key == null) 0 else key.hashCode() // 键的哈希值
        var index = if (key == null) indexOfNull() else indexOf(hash, key) // 键的索引 (负值表示不存在该键)
        if (index >= 0) { // 存在该键
            index = (index shl 1) + 1
            val old = array[index] // 旧值 (需要返回)
            array[index] = value // 更新值
            return old as V?
        }

        // 不存在该键，计算放置新元素的位置
        index = index.inv()

        // 更新数组大小, 扩容
        if (osize >= hashes.size) {
            // Growth for osize 0..3 gives 4, 4..7 gives 8, and 8 or more gives 1.5×; for example,
            // osize 8 grows to 12.
            val n = if (osize >= 8) {
                osize + (osize shr 1) // 容量达到 8 后, 扩充 1.5 倍
            } else if (osize >= 4) {
                8 // 容量达到 4 后, 扩充至 8
            } else {
                4 // 初始容量
            }
            hashes = hashes.copyOf(n)
            array = array.copyOf(n shl 1)
            // size is read again after copying; any change since osize was taken is treated as
            // concurrent modification.
            if (osize != size) throw ConcurrentModificationException()
        }

        // 为新项创建插入位置
        if (index < osize) {
            // Hashes from index onward move one slot right to keep the array sorted. The key/value
            // pairs move two slots per entry to stay aligned.
            hashes.copyInto(hashes, index + 1, index, osize) // 对哈希数组hashes, 复制从index到osize的元素, 到从index+1开始
            array.copyInto(array, (index + 1) shl 1, index shl 1, size shl 1) // 对键值数组array
        }

        if (osize != size || index >= hashes.size) throw ConcurrentModificationException()
        hashes[index] = hash
        index = index shl 1
        array[index] = key
        array[index + 1] = value
        size++
        return null
    }

    /**
     * A null value needs a separate presence check, because get also returns null for a missing
     * key.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other is SimpleArrayMap<*, *>) {
                if (size != other.size) return false
                for (i in 0..<size) {
                    val key = array[i shl 1]
                    val mine = array[(i shl 1) + 1]
                    val theirs = (other as SimpleArrayMap<Any?, *>).get(key) // 调用getter
                    if (mine == null) {
                        if (theirs != null) return false
                        if ((if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) return false
                    } else {
                        if (mine != theirs) return false
                    }
                }
            } else if (other is Map<*, *>) { // Java map
                if (size != other.size) return false
                for (i in 0..<size) {
                    val key = array[i shl 1]
                    val mine = array[(i shl 1) + 1]
                    val theirs = other.get(key) // 调用get方法
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) return false
                    } else {
                        if (mine != theirs) return false
                    }
                }
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
            // An exception from the other map's get or containsKey is treated as not equal.
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return true
    }

    /**
     * Sums value-hash XOR stored key hash over all entries, so the result does not depend on entry
     * order. For example, a value with hash 97 under key hash 1 adds 96.
     */
    public override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        run {
            var i = 0
            var v = 1
            val s = size
            while (i < s) {
                val value = array[v]
                result += (if (null == value) 0 else value.hashCode()) xor hashes[i]
                i++
                v += 2
            }
        }
        return result
    }

    public override fun toString(): String {
        if (size <= 0) return "{}"
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0..<size) {
            if (i > 0) buffer.append(", ")
            val key = array[i shl 1]
            // Printing the map itself would recurse without end, so a placeholder is printed
            // instead.
            if (key !== this) buffer.append(key) else buffer.append("(this Map)")
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) buffer.append(value) else buffer.append("(this Map)")
        }
        buffer.append('}')
        return buffer.toString()
    }
}
