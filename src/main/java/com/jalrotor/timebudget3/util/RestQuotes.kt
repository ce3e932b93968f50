/*
 * Picks a rest quote from a fixed in-code list so that no quote repeats until all of them have
 * been shown. The indices not yet shown in the current cycle are kept in shared preferences under
 * CST.PREFS_SAVED_QUOTE_INDICES as one comma-separated string, written and read by the private
 * extensions at the end. getQuotes rebuilds the list, reads the stored indices and hands them to
 * randomNumberNoRepeat, which draws one, removes it and writes the rest back. When the stored set
 * is empty, initRandom starts a new cycle with every index.
 */
package com.jalrotor.timebudget3.util

import android.content.Context
import android.content.SharedPreferences
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget3.base.CST

class RestQuotes(private val context: Context) {
    private var quoteList: List<Quotes> = ArrayList()
    private val prefs = TBPrefs(context)


    /**
     * With 15 quotes, the first call finds nothing stored, so initRandom fills 0..14, returns for
     * example 7 and stores the other 14. Later calls draw from what remains until it is empty, and
     * then a new cycle begins.
     */
    fun getQuotes(): Quotes {
        this.quoteList = initQuoteDatas()
        val unshownIndices = prefs.prefs.getIntegerArrayList(
            CST.PREFS_SAVED_QUOTE_INDICES,
            ArrayList()
        )
        try {
            // If drawing or indexing throws, for example because a stored index no longer fits the
            // list, the catch clears the stored indices and draws again from a fresh cycle.
            val index = randomNumberNoRepeat(this.quoteList.size, unshownIndices)
            return this.quoteList[index]
        } catch (exception: Exception) {
            // Writing an empty list stores an empty string, which the reader turns back into an
            // empty list, so the next draw refills all indices.
            prefs.prefs.edit().putIntegerArrayList(
                CST.PREFS_SAVED_QUOTE_INDICES,
                ArrayList()
            ).apply()
            val unshownIndicesAfterReset = prefs.prefs.getIntegerArrayList(
                CST.PREFS_SAVED_QUOTE_INDICES,
                ArrayList()
            )
            val index = randomNumberNoRepeat(this.quoteList.size, unshownIndicesAfterReset)
            return quoteList[index]

        }

    }

    /**
     * Mutates the given list and persists it, so the list in hand and the stored value stay in
     * step.
     */
    private fun randomNumberNoRepeat(quoteCount: Int, unshownIndices: ArrayList<Int>?): Int {

        // Empty means the cycle is finished, so refill with 0 until quoteCount.
        if (unshownIndices.isNullOrEmpty()) {
            return initRandom(quoteCount, unshownIndices!!)
        } else {
            val quoteIndex = unshownIndices.random()
            // With an Int argument on a list of Int, Kotlin's remove removes the drawn value, not
            // the element at that position.
            unshownIndices.remove(quoteIndex)
            prefs.prefs.edit().putIntegerArrayList(
                CST.PREFS_SAVED_QUOTE_INDICES,
                unshownIndices
            ).apply()
            return quoteIndex
        }
    }

    /**
     * Refills the passed list in place, then draws and removes one index as the other branch does,
     * so a fresh cycle stores quoteCount - 1 indices.
     */
    private fun initRandom(quoteCount: Int, unshownIndices: ArrayList<Int>): Int {
        for (i in 0 until quoteCount) {
            unshownIndices.add(i)
        }
        val quoteIndex = unshownIndices.random()
        unshownIndices.remove(quoteIndex)
        prefs.prefs.edit().putIntegerArrayList(
            CST.PREFS_SAVED_QUOTE_INDICES,
            unshownIndices
        ).apply()
        return quoteIndex
    }

    data class Quotes(
        var quote: String,
        var author: String
    )

    private fun initQuoteDatas(): List<Quotes> {
        return listOf(
            Quotes(
                "Leisure isn't always relaxation and it's relaxation that counts",
                "Marty Rubin"
            ),
            Quotes(
                "It does good also to take walks out of doors, that our spirits may be raised and refreshed by the open air and fresh breeze...",
                "Seneca"
            ),
            Quotes(
                "Rest is not idleness, and to lie sometimes on the grass under trees on a summer's day, listening to the murmur of the water, or watching the clouds float across the sky, is by no means a waste of time.",
                "John Lubbock"
            ),
            Quotes(
                "Your calm mind is the ultimate weapon against your challenges. So relax. ",
                "Bryant McGill"
            ),
            Quotes(
                "You can discover more about a person in an hour of play than in year of conversation.",
                "Plato"
            ),
            Quotes("Everything needs a break.", "Toba Beta"),
            Quotes("When we rest, our energy is restored", "Lailah Gifty Akita"),
            Quotes(
                "If you get tired, learn to rest, not to quit",
                "Banksy"
            ),
            Quotes(
                "It's very important for me to try to relax when I'm travelling, and playing my flute helps me to unwind",
                "Andrea Bocelli"
            ),
            Quotes(
                "Five letters here just for everybody out there in Packer-land: R-E-L-A-X, Relax. We're going to be OK",
                "Aaron Rodgers"
            ),
            Quotes(
                "Gardening is how I relax. It's another form of creating and playing with colors.",
                "Oscar de la Renta"
            ),
            Quotes("Relax! Life is beautiful!", "David L. Wolper"),
            Quotes(
                "Don't make things too complicated. Try to relax, enjoy every moment, get used to everything.",
                "Angelique Kerber"
            ),
            Quotes(
                "I am never embarrassed to relax. I am not part of any rat race. I am very happy to be by myself.",
                "Tabu"
            ),
            Quotes("It is nice finding that place where you can just go and relax.", "Moises Arias")
        )
    }

    private fun SharedPreferences.Editor.putIntegerArrayList(
        key: String,
        list: ArrayList<Int>?
    ): SharedPreferences.Editor {
        // A null or empty list is stored as an empty string, and [3, 9] becomes "3,9".
        var string = ""
        if (!list.isNullOrEmpty()) {
            string = list.joinToString(",")
        }
        putString(key, string)
        return this
    }

    private fun SharedPreferences.getIntegerArrayList(
        key: String,
        defValue: ArrayList<Int>
    ): ArrayList<Int> {
        val string = getString(key, null)

        // A missing or blank value returns defValue itself, not a copy, so adding to the result
        // fills that default list. "3,9" parses back to [3, 9].
        if (string.isNullOrBlank()) {
            return defValue
        } else {
            return ArrayList<Int>(
                string.split(",")
                    .map { it.toInt() })
        }
    }
}
