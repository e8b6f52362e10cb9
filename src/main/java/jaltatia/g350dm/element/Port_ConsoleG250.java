package jaltatia.g350dm.element;

/**
 * This class represents the G250 console port. 
 */
public class Port_ConsoleG250 extends Port_Console {

}
