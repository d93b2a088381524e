/*
 * Checked exception for a missing access token; the no-arg form uses a fixed message.
 */
package come.on.api.exception;

public class AccessTokenRequiredException extends Exception{
	
	public AccessTokenRequiredException(){
		super("the access token is null but must be required");
	}
	
	public AccessTokenRequiredException(String message){
		super(message);
		
	}

}
