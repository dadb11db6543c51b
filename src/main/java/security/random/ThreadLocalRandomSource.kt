/*
 * Supplies a Random by delegating each getRandom call to randomHolder.
 */
package security.random

import java.util.Random

class ThreadLocalRandomSource:RandomSource(){
	val randomHolder=RandomHolder()

	override fun getRandom():Random{

		return randomHolder.get()
	}
}
