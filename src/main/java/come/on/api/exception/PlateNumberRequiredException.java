/*
 * Unchecked ParserException subtype for a missing plate number, with a default message.
 */
package come.on.api.exception;

public class PlateNumberRequiredException extends ParserException{

	public PlateNumberRequiredException(){
		super("the plate number is required");
	}
	
	public PlateNumberRequiredException(String message){
		super(message);
	}
}
