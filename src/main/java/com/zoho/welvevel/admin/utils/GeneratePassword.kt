/*
 * Builds and checks passwords against an optional PasswordPolicy, using 8 length, 1 digit and 1
 * special character when the policy or a field is null. generatePassword adds the required digits,
 * then special characters, then random letters to fill the length, and an optional lower/upper
 * pair. shuffle then mixes the result with SecureRandom. validateGeneratedPassword applies the
 * same defaults and stops at the first failed rule, showing a toast and returning false.
 */
package com.zoho.welvevel.admin.utils

import android.content.Context
import android.widget.Toast
import com.zoho.welvevel.admin.R
import com.zoho.welvevel.admin.models.PasswordPolicy
import java.security.SecureRandom

class GeneratePassword(private var passwordPolicy: PasswordPolicy?) {

    /**
     * validateGeneratedPassword counts special characters with a regex that repeats this set
     * literally, so editing one without the other makes the generator and the validator disagree.
     */
    var allowedSplChar = "@!#\$%^="
    val lowerAlphabets = "abcdefghijklmnopqrstuvwxyz"
    val upperAlphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val secureRandom = SecureRandom()

    /**
     * Swaps each position with a random position anywhere in the list. The trailing empty element
     * from split("") stays in the sublist but joins to nothing, so "abc" comes back as three
     * characters.
     */
    fun shuffle(stringToShuffle: String): String {
        val shuffledStringAsList = stringToShuffle.split("").toMutableList();
        // split("") yields a leading empty string, which is skipped here
        val firstElement = 1;
        val lastElement = shuffledStringAsList.size;
        // The sublist is a view, so the swaps below write through to the backing list.
        val listWithoutNullString = shuffledStringAsList.subList(firstElement, lastElement)
        for (i in listWithoutNullString.indices) {
            val randomIndex = secureRandom.nextInt(listWithoutNullString.size);
            var iValue = listWithoutNullString[i];
            var randomIndexValue = listWithoutNullString[randomIndex];
            listWithoutNullString[i] = randomIndexValue;
            listWithoutNullString[randomIndex] = iValue;
        }
        return listWithoutNullString.joinToString("")
    }

    fun generatePassword(): String {
        var minimumNumericChar = 1
        var minimumSplChar = 1
        var password: String?
        var minimumLength = 8
        val alphabets = lowerAlphabets + upperAlphabets
        var randomPassword = shuffle(alphabets);

        // A negative minSpecialChars is ignored and the default of 1 stays; minNumericChars and
        // minLength are taken as given.
        if (passwordPolicy?.minSpecialChars != null) {
            if (passwordPolicy?.minSpecialChars!! >= 0) {
                minimumSplChar = passwordPolicy?.minSpecialChars!!
            }
        }

        if (passwordPolicy?.minNumericChars != null) {
            minimumNumericChar = passwordPolicy?.minNumericChars!!
        }

        if (passwordPolicy?.minLength != null) {
            minimumLength = passwordPolicy?.minLength!!
        }
        // For example, with minLength 10, 2 digits and 1 special character, this gives 7 letters.
        // If digits plus specials exceed minLength, the value is negative and the letter loop runs
        // zero times.
        var lengthToGenerate: Int = minimumLength - (minimumNumericChar + minimumSplChar)
        password = ""
        for (i in 0 until minimumNumericChar) {
            // Appending the Int adds its decimal text, a single character from 0 to 9.
            password += secureRandom.nextInt(10)
        }
        for (i in 0 until minimumSplChar) {
            password += allowedSplChar[secureRandom.nextInt(allowedSplChar.length)]
        }
        for (i in 0 until lengthToGenerate) {
            password += randomPassword[secureRandom.nextInt(randomPassword.length)]
        }
        // The filler letters may all be one case, so one of each case is appended, on top of
        // minimumLength. With the example above the password becomes 12 characters.
        if (passwordPolicy?.isMixedCase == true) {
            password += lowerAlphabets[secureRandom.nextInt(lowerAlphabets.length)]
            password += upperAlphabets[secureRandom.nextInt(upperAlphabets.length)]
        }
        // Shuffles the password so the digits and special characters are not grouped at the front.
        return shuffle(password)
    }

    fun validateGeneratedPassword(context: Context, password: String?): Boolean {
        val minimumSpecialChar: Int
        val minimumNumericChar: Int = passwordPolicy?.minNumericChars ?: 1
        if (passwordPolicy?.minSpecialChars != null && passwordPolicy?.minSpecialChars!! >= 0) {
            minimumSpecialChar = passwordPolicy?.minSpecialChars!!
        } else {
            minimumSpecialChar = 1
        }
        val minimumLength = passwordPolicy?.minLength ?: 8
        // A null password skips every check and the method returns true.
        password?.let {
            if (password.length < minimumLength) {
                Toast.makeText(
                    context,
                    context.getString(R.string.min_password_length_required, minimumLength),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // Counts digits by deleting every other character and measuring what remains.
            val numericChars = password.replace("[^0-9]".toRegex(), "").length
            if (numericChars < minimumNumericChar) {
                Toast.makeText(
                    context,
                    context.getString(R.string.min_num_char_required, minimumNumericChar),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // Inside the class, ^ is not first, so it counts as a literal special character,
            // matching allowedSplChar.
            val specialChars = password.replace("[^@!#\$%^=]".toRegex(), "").length
            if (specialChars < minimumSpecialChar) {
                Toast.makeText(
                    context,
                    context.getString(R.string.min_spl_char_required, minimumSpecialChar),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            val upperCaseLetters = password.replace("[^A-Z]".toRegex(), "").length
            val lowerCaseLetters = password.replace("[^a-z]".toRegex(), "").length
            // Both cases must appear only when the policy asks for mixed case.
            if (passwordPolicy?.isMixedCase == true && (upperCaseLetters == 0 || lowerCaseLetters == 0)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.mixed_case_required),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }
}
