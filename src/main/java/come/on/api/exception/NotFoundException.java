/*
 * Spring Social ApiException subtype for an absent resource, with a default message.
 */
package come.on.api.exception;

import org.springframework.social.ApiException;

public class NotFoundException extends ApiException{

	public NotFoundException(){
		super("The resource does not exists");
	}

	public NotFoundException(String message) {
		super(message);
	}
	
	
}
