/*
 * Declares two area-scoped product lookups, one filtered by a tag set and one by category.
 */
package come.on.api;

import come.on.domain.Product;

import java.util.List;
import java.util.Set;

public interface ProductApi {
	List<Product> findProductsByAreaNameLikeAndTags(String areaName,
			Set<String> tags);

	List<Product> findProductsByAreaNameLikeAndCategoryEquals(String areaName,
			String category);
}
