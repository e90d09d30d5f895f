/*
 * Holds a price, bonus, option id and optional description. These are filled either by parsing a
 * comma-separated string or by copying another Amount, and the setters stay private to the class.
 */
package no.mellalin.app.models

class Amount {
	internal var price = 0.0
		private set
	internal var bonus = 0.0
		private set
	internal var optionId = 0
		private set
	internal var description: String? = null
		private set
	constructor() {}
	constructor(csvSpec: String) {
		// Remove all trailing empty results...
		val lList = listOf(*csvSpec.split(",".toRegex()).toTypedArray())
		val lArray = lList.take(lList.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
		val lCount = lArray.size
		if (lCount > 0) price = lArray[0].toDouble()
		if (lCount > 1) bonus = lArray[1].toDouble()
		if (lCount > 2) optionId = lArray[2].toInt()
		if (lCount > 3) description = lArray[3]
	}

	/**
	 * This is an overload taking a non-null Amount, not an override of Any.equals, so == and
	 * collections still compare by identity.
	 */
	fun equals(other: Amount): Boolean {
		return price == other.price && bonus == other.bonus && optionId == other.optionId && description == other.description
	}

	companion object {
		/**
		 * Passing null returns a fresh Amount with all default values.
		 */
		fun createClone(other: Amount?): Amount {
			val lAmount = Amount()
			if (other != null) {
				lAmount.price = other.price
				lAmount.bonus = other.bonus
				lAmount.optionId = other.optionId
				lAmount.description = other.description
			}
			return lAmount
		}
	}
}
