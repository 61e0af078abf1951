<%-- Carte Youtube, vue front-office : son modèle de vue construit par YoutubeCardViewModelBuilder, ou l'erreur du réseau --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%
    YoutubeCardViewModel carte = null;
    SocialException erreur = null;
    try {
        carte = YoutubeCardViewModelBuilder.buildViewModel(cardViewModel);
    } catch (SocialException e) {
        erreur = e;
    }
%>
<div class="social-carte social-carte-youtube">
<% if (erreur != null) { %>
<%@ include file="/WEB-INF/jsp/social/common/erreur.jspf" %>
<% } else if (carte != null) { %>
    <h2><%= StringEscapeUtils.escapeHtml4(carte.getTitle()) %></h2>
    <% if (carte.getContent() == null || carte.getContent().isEmpty()) { %>
    <p class="social-vide"><social:message key="SOCIAL.CARTE.AUCUN"/></p>
    <% } else { %>
    <ul>
    <% for (YoutubeVideoBean video : carte.getContent()) { %>
<%@ include file="/WEB-INF/jsp/social/common/youtube.jspf" %>
    <% } %>
    </ul>
    <% } %>
<% } %>
</div>
