package com.velrilia.ll.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Reads the server envelope {"code", "message" (or "msg"), "data"} into BaseResponseEntity. The
 * data is read as the type the caller asked for; data of another JSON shape (e.g. [] or "" where
 * an object is expected) becomes null, and a JSON object or array asked for as String is kept as
 * its JSON text.
 */
class BaseResponseDeserializer : JsonDeserializer<BaseResponseEntity<*>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseResponseEntity<*> {
        // A body that is not a JSON object makes asJsonObject throw, so the whole response fails
        // to parse.
        val obj = json.asJsonObject
        val entity = BaseResponseEntity<Any?>()
        // A missing or non-primitive code leaves the entity default. A string code must hold an
        // int, e.g. "200".
        obj.get("code")?.takeIf { it.isJsonPrimitive }?.let { entity.code = it.asInt }
        (obj.get("message") ?: obj.get("msg"))?.takeIf { it.isJsonPrimitive }?.let { entity.message = it.asString }
        val data = obj.get("data")
        // Absent data and "data": null both leave entity.data at its default.
        if (data != null && !data.isJsonNull) {
            entity.data = readData(data, dataType(typeOfT), context)
        }
        return entity
    }

    private fun readData(data: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
        // For example, data {"a":1} asked for as String gives the text {"a":1}.
        if (type == String::class.java && !data.isJsonPrimitive) return data.toString()
        // A shape mismatch becomes null here instead of failing the whole envelope.
        return try {
            context.deserialize<Any?>(data, type)
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun dataType(typeOfT: Type): Type {
        // A raw or unparameterised type reads data as Any, using Gson's default object mapping.
        val arg = (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return Any::class.java
        // For BaseResponseEntity<out Foo> or <*>, the wildcard's upper bound (Foo or Object) is
        // used.
        return if (arg is WildcardType) arg.upperBounds.firstOrNull() ?: Any::class.java else arg
    }
}
