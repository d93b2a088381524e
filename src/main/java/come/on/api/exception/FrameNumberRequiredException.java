/*
 * Unchecked ParserException subtype for a missing frame number, with a default message.
 */
package come.on.api.exception;

public class FrameNumberRequiredException extends ParserException{

	public FrameNumberRequiredException(){
		super("the frame number is required");
	}
	
	public FrameNumberRequiredException(String message){
		super(message);
	}
}
