/*
 * Draws a profile header row with a 56 dp circular avatar, followed by the user's name and an
 * optional email stacked in a column. The avatar is the user's remote photo, or a tinted person
 * icon when there is no photo URL. The name falls back to a guest-user string when it is absent,
 * and all colors come from the passed AppColors.
 */
package app.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.User
import app.image.RemoteImage
import app.theme.AppColors
import com.braverix.app.R

@Composable
fun ProfileHeader(user: User, colors: AppColors) {
    Row(
        modifier = Modifier
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar
        if (user.photoURL != null) {
            RemoteImage(
                url = user.photoURL,
                contentDescription = stringResource(R.string.profile),
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
            )
        } else {
            // The placeholder keeps the same 56 dp circle as the photo, so the text column lines
            // up either way. Its background is the primary color at 10% opacity.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(colors.primary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative only, hence the null content description. At 28 dp it is
                // half the circle's size.
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = colors.primary
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f lets the text column take all the width left after the avatar and the 16 dp
        // spacer.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Get user's name, with fallback
            val userName = user.displayName ?: stringResource(R.string.guest_user)

            Text(
                text = userName,
                style = MaterialTheme.typography.titleMedium,
                color = colors.text,
                fontWeight = FontWeight.SemiBold
            )
            // The email line is left out entirely when email is null, so only the name shows.
            user.email?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.textSecondary
                )
            }
        }
    }
}
