/*
 * Picks the SearchResource subtype that decodes a JSON object by checking which id key the object
 * contains.
 */
package api.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ResourceSerializerSelector :
    JsonContentPolymorphicSerializer<SearchResource>(SearchResource::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SearchResource> {
        val jsonObject = element.jsonObject
        // The first matching key wins, so an object holding both notecard_id and notebook_id
        // decodes as Notecard. An object with none of the three keys fails with
        // SerializationException.
        return when {
            jsonObject.containsKey("notecard_id") -> SearchResource.Notecard.serializer()
            jsonObject.containsKey("collection_id") -> SearchResource.Collection.serializer()
            jsonObject.containsKey("notebook_id") -> SearchResource.Notebook.serializer()
            else -> throw SerializationException("Unknown resource type: $jsonObject")
        }
    }
}
