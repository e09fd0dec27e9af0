/*
 * Generates random passwords from an optional policy using a SecureRandom source. Digits, special
 * characters and letters are appended in counts taken from the policy, or from defaults when it is
 * null, and the result is shuffled so the kinds are not grouped.
 */
package app.util3

import com.zoho.welvevel.admin.models.PasswordPolicy
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class PasswordGenerator(private var policy: PasswordPolicy?) {

    private var specialChars: String = "@!#$%^="
    private val lowerCaseChars: String = "abcdefghijklmnopqrstuvwxyz"
    private val upperCaseChars: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val random = SecureRandom().asKotlinRandom()

    fun generatePassword(): String {
        val numericCount = policy?.minNumericChars ?: 1
        val specialCount = policy?.minSpecialChars?.takeIf { it >= 0 } ?: 1
        val alphaChars = shuffle(lowerCaseChars + upperCaseChars)
        // The defaults are 1 digit, 1 special and length 8, and a negative special count falls
        // back to 1.
        val maxLength = policy?.minLength ?: 8

        val stringBuilder = StringBuilder()
        // Letters fill the rest, so length 8 with 1 digit and 1 special gives 6. If the counts
        // exceed the length, this is negative and repeat adds none.
        val alphabetCount = maxLength - (numericCount + specialCount)

        for (i in 0 until numericCount) {
            stringBuilder.append((0..9).random(random))
        }

        repeat(specialCount) {
            stringBuilder.append(specialChars[(specialChars.indices).random(random)])
        }

        repeat(alphabetCount) {
            stringBuilder.append(alphaChars[(alphaChars.indices).random(random)])
        }

        // Mixed case adds two letters beyond the length, so the 8-character example becomes 10.
        if (policy?.isMixedCase == true) {
            stringBuilder.append(lowerCaseChars[(lowerCaseChars.indices).random(random)])
            stringBuilder.append(upperCaseChars[(upperCaseChars.indices).random(random)])
        }

        return shuffle(stringBuilder.toString())
    }

    fun shuffle(stringToShuffle: String): String {
        val shuffledString = stringToShuffle.split("").toMutableList()
        // split("") yields a leading empty element, which is skipped
        val subList = shuffledString.subList(1, shuffledString.size)
        // Each position is swapped with a random position anywhere in the list, and because
        // subList is a view, the swaps also change shuffledString.
        for (i in subList.indices) {
            val randomIndex = random.nextInt(subList.size)
            val temp = subList[i]
            subList[i] = subList[randomIndex]
            subList[randomIndex] = temp
        }
        return subList.joinToString("")
    }
}
