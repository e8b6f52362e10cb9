/*
 * Shared Integer constants, each created with new Integer, so every field is its own object even
 * where the values repeat: constant1, constant7 and constant10 all hold 1. Code comparing with ==
 * sees them as different constants, while equals or intValue sees only the number. The values run
 * in short groups that restart at 1. The closing fields hold RS-232 port role and port type codes.
 */
package unnamed;

/**
 * Integer objects for each of the small constants.
 * We have a different Integer object for each kind of use.
 */
public interface IntegerConstants {
		/**
		 * First group, counting 1 to 6.
		 */
		public static final Integer constant1= new Integer(1);
		public static final Integer constant2= new Integer(2);
		public static final Integer constant3= new Integer(3);
		public static final Integer constant4= new Integer(4);
		public static final Integer constant5= new Integer(5);
		public static final Integer constant6= new Integer(6);
		/**
		 * From here the values restart at 1 for each group, so an equals test between fields of
		 * different groups can succeed where == fails.
		 */
		public static final Integer constant7= new Integer(1);
		public static final Integer constant8= new Integer(2);
		public static final Integer constant9= new Integer(3);
		public static final Integer constant10= new Integer(1);
		public static final Integer constant11= new Integer(2);
		public static final Integer constant12= new Integer(3);
		public static final Integer constant13= new Integer(1);
		public static final Integer constant14= new Integer(2);
		public static final Integer constant15= new Integer(3);
		public static final Integer constant16= new Integer(4);
		/**
		 * Group of five, counting 1 to 5.
		 */
		public static final Integer constant17= new Integer(1);
		public static final Integer constant18= new Integer(2);
		public static final Integer constant19= new Integer(3);
		public static final Integer constant20= new Integer(4);
		public static final Integer constant21= new Integer(5);
		public static final Integer constant22= new Integer(1);
		public static final Integer constant23= new Integer(2);
		public static final Integer constant24= new Integer(1);
		public static final Integer constant25= new Integer(2);
		public static final Integer constant26= new Integer(3);
		public static final Integer constant27= new Integer(1);
		public static final Integer constant28= new Integer(2);
		public static final Integer constant29= new Integer(1);
		public static final Integer constant30= new Integer(2);
		public static final Integer constant31= new Integer(1);
		public static final Integer constant32= new Integer(2);
		public static final Integer constant33= new Integer(1);
		public static final Integer constant34= new Integer(2);
		public static final Integer constant35= new Integer(3);
		public static final Integer constant36= new Integer(4);
		public static final Integer constant37= new Integer(1);
		public static final Integer constant38= new Integer(2);
		/**
		 * The longest runs are constant39 to constant49 and constant53 to constant63, each
		 * counting 1 to 11.
		 */
		public static final Integer constant39= new Integer(1);
		public static final Integer constant40= new Integer(2);
		public static final Integer constant41= new Integer(3);
		public static final Integer constant42= new Integer(4);
		public static final Integer constant43= new Integer(5);
		public static final Integer constant44= new Integer(6);
		public static final Integer constant45= new Integer(7);
		public static final Integer constant46= new Integer(8);
		public static final Integer constant47= new Integer(9);
		public static final Integer constant48= new Integer(10);
		public static final Integer constant49= new Integer(11);
		public static final Integer constant50= new Integer(1);
		public static final Integer constant51= new Integer(2);
		public static final Integer constant52= new Integer(3);
		public static final Integer constant53= new Integer(1);
		public static final Integer constant54= new Integer(2);
		public static final Integer constant55= new Integer(3);
		public static final Integer constant56= new Integer(4);
		public static final Integer constant57= new Integer(5);
		public static final Integer constant58= new Integer(6);
		public static final Integer constant59= new Integer(7);
		public static final Integer constant60= new Integer(8);
		public static final Integer constant61= new Integer(9);
		public static final Integer constant62= new Integer(10);
		public static final Integer constant63= new Integer(11);
		/**
		 * Last numbered group, counting 1 to 3.
		 */
		public static final Integer constant64= new Integer(1);
		public static final Integer constant65= new Integer(2);
		public static final Integer constant66= new Integer(3);
		// RS-232-MIB rs232SyncPortRole
		public static final Integer dte = new Integer(1);
		/**
		 * dte and dce hold the same values as constant1 and constant2 but are separate objects.
		 */
		public static final Integer dce = new Integer(2);
		// RS-232-MIB rs232PortType: v35(5), x21(6); EIA-530A has no value there: other(1)
		public static final Integer eia530a = new Integer(1);
		public static final Integer v35 = new Integer(5);
		public static final Integer x21 = new Integer(6);
}
