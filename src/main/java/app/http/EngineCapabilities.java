/*
 * Builds, once at class load, a typed key named "EngineCapabilities" for a map from engine
 * capabilities to values, and a one-element default capability set. The key's type info always has
 * the Kotlin class of Map and has the full generic type only when reflection can build it.
 */
package app.http;

import io.ktor.client.engine.HttpClientEngineCapability;

import java.util.Map;
import java.util.Set;

import kk.e0_2;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public abstract class EngineCapabilities {

    private static final fl.a_2 engineCapabilityKey;
    private static final Set defaultCapabilities;

    static {
        KClass mapClass = Reflection.getOrCreateKotlinClass(Map.class);
        KType mapType = null;
        try {
            Class<HttpClientEngineCapability> capabilityClass = HttpClientEngineCapability.class;
            Class<Map> mapJavaClass = Map.class;
            KTypeProjection.Companion projections = KTypeProjection.Companion;
            // Describes Map<HttpClientEngineCapability<*>, Any> with invariant projections, and
            // mutableCollectionType marks it as a mutable map type.
            mapType = Reflection.mutableCollectionType(Reflection.typeOf(mapJavaClass,
                    projections.invariant(Reflection.typeOf(capabilityClass, projections.getSTAR())),
                    projections.invariant(Reflection.typeOf(Object.class))));
        } catch (Throwable ignored) {
            // Without full reflection the key is built from the class alone
        }
        // When the reflective build throws, mapType is still null here, so the type info pairs the
        // Map class with a null type.
        ll.a_2 typeInfo = new ll.a_2(mapClass, mapType);
        engineCapabilityKey = new fl.a_2("EngineCapabilities", typeInfo);
        defaultCapabilities = SetsKt.setOf(e0_2.a);
    }

    public static final fl.a_2 getEngineCapabilityKey() {
        return engineCapabilityKey;
    }
}
