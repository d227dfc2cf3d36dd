package com.calmeria.epidemic.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 提供弱引用的缓存
 */
public class WeakReferenceCache {
    /**
     * Shared through getInstance, but the public constructor still allows separate caches.
     */
    private static WeakReferenceCache instance;
    private Map<String, WeakReference<Object>> referenceMap ;
    public WeakReferenceCache() {
        referenceMap = new HashMap<>();
    }
    /**
     * 获取实例
     * @return
     */
    public static WeakReferenceCache getInstance() {
        if (instance == null) {
            synchronized (WeakReferenceCache.class) {
                if (instance == null) {
                    instance = new WeakReferenceCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定键对应的对象
     *
     * @param key
     * @return
     */
    public Object getObject(String key) {
        // Returns null for a key never put, and also returns null once the value has
        // been collected.
        WeakReference<Object> reference = referenceMap.get(key);
        return reference == null ? null : reference.get();
    }

  /**
     * 为指定的键设置值
     *
     * @param key      键
     * @param referent 值
     */
    public void putObject(String key, Object referent) {
        // Only a weak reference is kept, so the caller must hold the object elsewhere to keep it
        // cached.
        referenceMap.put(key, new WeakReference<>(referent));
    }
}
