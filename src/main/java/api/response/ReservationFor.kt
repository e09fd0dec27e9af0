/*
 * Models a flight reservation for kotlinx.serialization, with the JSON key "@type" mapped to type.
 * Every property is nullable and defaults to null, so keys missing from the input decode as null
 * instead of failing. equals, hashCode and toString are hand-written over the same eight
 * properties, giving data-class-like value semantics, and nested objects compare through their own
 * equals.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReservationFor(
    val airline: Airline? = null,
    val arrivalAirport: ArrivalAirport? = null,
    val arrivalTime: String? = null,
    val departureAirport: DepartureAirport? = null,
    val departureTime: String? = null,
    val flightNumber: String? = null,
    val reservedTickets: List<ReservedTicket>? = null,
    @SerialName("@type")
    val type: String? = null
) {
    /**
     * Equal only when all eight properties match; reservedTickets compares element by element in
     * order, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationFor) return false

        if (airline != other.airline) return false
        if (arrivalAirport != other.arrivalAirport) return false
        if (arrivalTime != other.arrivalTime) return false
        if (departureAirport != other.departureAirport) return false
        if (departureTime != other.departureTime) return false
        if (flightNumber != other.flightNumber) return false
        if (reservedTickets != other.reservedTickets) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold with 0 for null, wrapping on Int overflow; e.g. with only
     * flightNumber set, the result is its hash times 961.
     */
    override fun hashCode(): Int {
        var result = airline?.hashCode() ?: 0
        result = 31 * result + (arrivalAirport?.hashCode() ?: 0)
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (departureAirport?.hashCode() ?: 0)
        result = 31 * result + (departureTime?.hashCode() ?: 0)
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        result = 31 * result + (reservedTickets?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String =
        "ReservationFor(airline=$airline, arrivalAirport=$arrivalAirport, arrivalTime=$arrivalTime, departureAirport=$departureAirport, departureTime=$departureTime, flightNumber=$flightNumber, reservedTickets=$reservedTickets, type=$type)"
}
