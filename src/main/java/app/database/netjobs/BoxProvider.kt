/*
 * Hands out the JunkCache box from a store that must be assigned first; an earlier entityBox call
 * throws UninitializedPropertyAccessException.
 */
package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import io.objectbox.Box
import io.objectbox.BoxStore

// The ObjectBox store SpringApplication opens, and the box of payloads kept for a later send.
object BoxProvider {
    lateinit var store: BoxStore

    fun entityBox(): Box<JunkCache> = store.boxFor(JunkCache::class.java)
}
